/*
 * Supplies MemberPresenter instances: get() builds a new presenter from whatever DataManager the
 * wrapped provider returns, so each call yields a fresh one, while the static createPresenter and
 * of let callers build a presenter or the factory directly.
 */
package presenter;

import contract.MemberMvpView;

import data.DataManager;

import g8.a_2;

public final class MemberPresenterFactory<V extends MemberMvpView> implements a_2 {
   public final a_2<DataManager> provider;

   public MemberPresenterFactory(a_2<DataManager> provider) {
      this.provider = provider;
   }

   @Override
   public MemberPresenter<V> get() {
      return createPresenter(this.provider.get());
   }

   public static <V extends MemberMvpView> MemberPresenter<V> createPresenter(DataManager manager) {
      return new MemberPresenter<V>(manager);
   }

   public static <V extends MemberMvpView> MemberPresenterFactory<V> of(a_2<DataManager> provider) {
      return new MemberPresenterFactory<V>(provider);
   }
}
