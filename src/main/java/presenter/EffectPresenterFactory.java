/*
 * Supplies ExportPresenter instances: get() builds a new presenter from whatever DataManager the
 * wrapped provider returns, so each call yields a fresh one, while the static createPresenter and
 * of let callers build a presenter or the factory directly.
 */
package presenter;

import contract.AudioEffectView;

import data.DataManager;

import g8.a_2;

public final class EffectPresenterFactory<V extends AudioEffectView> implements a_2 {
   public final a_2<DataManager> provider;

   public EffectPresenterFactory(a_2<DataManager> provider) {
      this.provider = provider;
   }

   @Override
   public ExportPresenter<V> get() {
      return createPresenter(this.provider.get());
   }

   public static <V extends AudioEffectView> ExportPresenter<V> createPresenter(DataManager manager) {
      return new ExportPresenter<>(manager);
   }

   public static <V extends AudioEffectView> EffectPresenterFactory<V> of(a_2<DataManager> provider) {
      return new EffectPresenterFactory<V>(provider);
   }
}
