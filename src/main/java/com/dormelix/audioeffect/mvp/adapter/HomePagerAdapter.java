/*
 * Serves a fixed list of ready-made views as ViewPager pages, using each view as its own page key
 * so the pager adds, matches and removes pages by reference. Titles come from string resources:
 * the first page is audio and every other page is video.
 */
package com.dormelix.audioeffect.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dormelix.audioeffect.R;

import java.util.List;

/** The Home tab's two pages (audio, video) over the holders' views. */
public class HomePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<View> views;

    public HomePagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is added to the container only when the pager asks for it, and is returned as
        // the key that isViewFromObject compares by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.home_tab_audio : R.string.home_tab_video);
    }
}
