/*
 * Lets the user browse folders starting at AppConfig.rootPath and pick one as the save location.
 * The activity asks PathPresenter to loadPath. The presenter answers through showPath, showFolders
 * and setParentPath, which update the path label, the folder list and the target of the parent
 * button. The choice lives in the shared AppConfig.selectedPath, which both showPath and onCheck
 * set. On confirm it is passed to the presenter and copied to AppConfig.savePath.
 */
package com.dormelix.audioeffect.ui.mine.savepath;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.model.FolderItem;
import com.dormelix.audioeffect.common.adapter.FolderAdapter;
import com.dormelix.audioeffect.common.presenter.path.PathPresenter;
import com.dormelix.audioeffect.common.presenter.path.PathView;
import com.dormelix.audioeffect.mvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChoosePathActivity extends BaseActivity implements PathView {
    public static void start(Context context) {
        Intent intent = new Intent(context, ChoosePathActivity.class);

        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mpath)
    TextView tvMpath;
    @BindView(R.id.btn_return_root_path)
    Button btnReturnRootPath;
    @BindView(R.id.btn_return_parent_path)
    Button btnReturnParentPath;
    @BindView(R.id.rcv_folder_list)
    RecyclerView rcvFolderList;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.btn_cancle)
    Button btnCancle;


    private String rootPath = AppConfig.rootPath;

    /**
     * Changed only through setParentPath, so until the presenter calls it the parent button
     * reloads the root.
     */
    private String currentParentPath = rootPath;

    @Inject
    LinearLayoutManager layoutManager;

    private FolderAdapter adapter;

    private List<FolderItem> folderList = new ArrayList<>();

    @Inject
    PathPresenter<PathView> presenter;


    /**
     * Relies on the injected layoutManager and the bound rcvFolderList. The adapter starts on the
     * empty folderList, and the first loadPath fills it through showFolders.
     */
    public void initFolderList() {
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvFolderList.setLayoutManager(layoutManager);
        adapter = new FolderAdapter(this, folderList);

        rcvFolderList.setAdapter(adapter);
        presenter.loadPath(rootPath, false);
    }

    public void initTitle() {
        tvTitleLeftTx.setVisibility(View.VISIBLE);
        tvTitleLeftTx.setText("返回");
        tvTitle.setText("选择保存路径");
    }


    /**
     * Must run after initFolderList, because adapter is null before that. The position check skips
     * negative positions such as -1.
     */
    public void setItemClickListener() {
        adapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                if (position >= 0) {
                    presenter.loadPath(folderList.get(position).path, true);

                }
            }
        });

    }


    @Override
    public void setParentPath(String parentPath) {

        currentParentPath = parentPath;
    }

    // Marks the checked folder as the selected path
    public void onCheck(View view) {
        // Expects the view's tag to hold the row index as an Integer; any other tag makes this
        // cast fail.
        int position = (Integer) view.getTag();
        AppConfig.selectedPath = folderList.get(position).getPath();
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_path);


        // Injection comes first because presenter and layoutManager are used by every init call
        // below.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        // Attached before initFolderList, whose loadPath call can answer through this view's
        // methods.
        presenter.onAttach(this);
        initTitle();
        initFolderList();
        setItemClickListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onDetach();
    }


    @OnClick({R.id.tv_title_left_tx, R.id.btn_return_root_path, R.id.btn_return_parent_path, R.id.btn_comfirm, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_tx:
                finish();
                break;
            case R.id.btn_return_root_path:
                presenter.loadPath(rootPath, true);
                break;
            case R.id.btn_return_parent_path:
                presenter.loadPath(currentParentPath, true);
                break;
            case R.id.btn_comfirm:
                // Example: a user opens a folder and checks none of its subfolders. selectedPath
                // still holds the folder set by showPath, so that folder is saved.
                presenter.setSavePath(AppConfig.selectedPath);
                AppConfig.savePath = AppConfig.selectedPath;
                finish();
                break;
            case R.id.btn_cancle:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void showPath(String path) {
        // Each navigation resets the selection to the shown folder, and a later onCheck can
        // override it.
        AppConfig.selectedPath = path;
        tvMpath.setText("当前路径：" + path);

    }


    @Override
    public void showFolders(List<FolderItem> folders) {
        // The field is replaced, so onCheck and the click listener index into the new folders.
        folderList = folders;

        if (adapter == null) {
            adapter = new FolderAdapter(this, folders);
        } else {
            adapter.updateData(folders);
        }


    }


}
