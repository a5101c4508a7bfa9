/*
 * Runs the export screen's audio jobs and usage checks. mixAndExport and exportFile each check the
 * vocal file, then call AudioProcessor.process inside a callback handed to m7.g_2.b and report the
 * outcome to the view; mixAndExport also applies the free-use limit and drives a ProgressTask.
 * That task runs on its own thread, ticking a simulated percentage to the view up to a stage
 * ceiling, while the work callback moves its stage or stops it through the static helpers.
 * verifyUsage decides access from decrypted membership dates and falls back to requestUseControl,
 * which syncs the use count with the server.
 */
package presenter;

import android.text.TextUtils;

import com.mediajni.AudioMixJni;
import com.dormelix.audioeffect.data.network.model.UseControlResponse;
import com.dormelix.audioeffect.ui.base.BasePresenter;
import com.umeng.umzid.R;

import config.AdSettings;

import config.EffectSettings;

import contract.AudioEffectPresenter;
import contract.AudioEffectView;

import data.DataManager;

import rxutil.BaseObserver;
import rxutil.RxUtils;

import util.AudioProcessor;
import util.CryptoUtils;
import util.FileUtils;
import util.PrefUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ExportPresenter<V extends AudioEffectView> extends BasePresenter<V>
        implements AudioEffectPresenter<V> {

   /**
    * Simulated progress ticker: each loop pass adds one to progress and sends it to the view
    * unless progress has reached the ceiling for the current stageType and stage, in which case it
    * only sleeps. Type 1 holds at 96 in any stage; type 2 at 50, 90, 96 for stages 1 to 3; type 3
    * at 30, 60, 90, 96; type 4 at 20, 40, 60, 90, 96; type 5 at 20, 40, 60, 80, 90, 96. Example:
    * type 2, stage 1 climbs from 0 to 50 in 50 passes of 200 ms, about 10 s, then waits.
    */
   public class ProgressTask implements Runnable {
      /**
       * Set only by cancel(); the loop reads it at the top of each pass, so a pass already running
       * finishes, including its sleep.
       */
      public AtomicBoolean cancelled;
      /**
       * True while progress sits at the current ceiling; recomputed on every pass, so raising the
       * stage or lowering progress makes ticking resume.
       */
      public AtomicBoolean done;
      /**
       * Written both by this loop and, through setProgress, by other threads.
       */
      public AtomicInteger progress;
      /**
       * Volatile, like the two fields below, so changes made from other threads are seen by the
       * loop; stage 0 matches no ceiling.
       */
      public volatile int stage = 0;
      public volatile int stageType = 2;
      public volatile long delayMillis = 200;

      public ProgressTask() {
         this.cancelled = new AtomicBoolean(false);
         this.done = new AtomicBoolean(false);
         this.progress = new AtomicInteger(0);
      }

      public void setProgress(int progress) {
         this.progress.set(progress);
      }

      public final void setStage(int stage) {
         this.stage = stage;
      }

      /**
       * Also sets the tick pace: 150 ms for type 1, 200 ms for every other type.
       */
      public final void setStageType(int type) {
         this.stageType = type;
         this.delayMillis = (type == 1) ? 150 : 200;
      }

      @Override
      public void run() {
         while (!this.cancelled.get()) {
            // Hold the simulated progress at the ceiling of the current stage
            if (stageType == 1 && this.progress.get() >= 96) {
               this.done.set(true);
            } else if (stageType == 2 && stage == 1 && this.progress.get() >= 50) {
               this.done.set(true);
            } else if (stageType == 2 && stage == 2 && this.progress.get() >= 90) {
               this.done.set(true);
            } else if (stageType == 2 && stage == 3 && this.progress.get() >= 96) {
               this.done.set(true);
            } else if (stageType == 3 && stage == 1 && this.progress.get() >= 30) {
               this.done.set(true);
            } else if (stageType == 3 && stage == 2 && this.progress.get() >= 60) {
               this.done.set(true);
            } else if (stageType == 3 && stage == 3 && this.progress.get() >= 90) {
               this.done.set(true);
            } else if (stageType == 3 && stage == 4 && this.progress.get() >= 96) {
               this.done.set(true);
            } else if (stageType == 4 && stage == 1 && this.progress.get() >= 20) {
               this.done.set(true);
            } else if (stageType == 4 && stage == 2 && this.progress.get() >= 40) {
               this.done.set(true);
            } else if (stageType == 4 && stage == 3 && this.progress.get() >= 60) {
               this.done.set(true);
            } else if (stageType == 4 && stage == 4 && this.progress.get() >= 90) {
               this.done.set(true);
            } else if (stageType == 4 && stage == 5 && this.progress.get() >= 96) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 1 && this.progress.get() >= 20) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 2 && this.progress.get() >= 40) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 3 && this.progress.get() >= 60) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 4 && this.progress.get() >= 80) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 5 && this.progress.get() >= 90) {
               this.done.set(true);
            } else if (stageType == 5 && stage == 6 && this.progress.get() >= 96) {
               this.done.set(true);
            } else {
               // Any other combination, such as the default stage 0 or an unlisted type, has no
               // ceiling, so progress keeps rising.
               this.done.set(false);
            }
            if (!this.done.get()) {
               this.progress.set(this.progress.get() > 100 ? 100 : this.progress.get() + 1);
               // Called on the ticker thread, not on the thread that started the task.
               ExportPresenter.this.getMvpView().updateProgress(this.progress.get());
            }
            try {
               // Paces the ticks; an interruption is printed and the loop carries on.
               Thread.sleep(delayMillis);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      public final void cancel() {
         this.cancelled.set(true);
      }
   }

   /**
    * Current ticker or null; startTask replaces it and cancelTask clears it, the latter also from
    * the background callback in mixAndExport.
    */
   public ProgressTask progressTask = null;

   public ExportPresenter(DataManager dataManager) {
      super(dataManager);
   }

   /**
    * Only reports and shows the dialog; it does not change the free-use count. Example: limit 3
    * with count 3 and limitEnabled true gives true; with limitEnabled false it gives false at any
    * count.
    */
   public boolean checkTrialLimit() {
      if (PrefUtils.getFreeUseCount() >= AdSettings.freeUseLimit) {
         if (AdSettings.limitEnabled) {
            getMvpView().showTrialLimitDialog();
            return true;
         }
      }
      return false;
   }

   /**
    * Mixing path: only vocalFile and outputFile reach AudioProcessor.process; the result goes to
    * onMixFinished, any exception to a generic toast.
    */
   @Override
   public void mixAndExport(String vocalFile, String musicFile, String outputFile) {
      // A missing source file is reported before the trial check, so no limit dialog or progress
      // is shown for it.
      if (!new File(vocalFile).exists()) {
         getMvpView().showError(R.string.original_not_exist);
         return;
      } else if (checkTrialLimit()) {
         return;
      } else {
         // The dialog, export directory and a type 1 ticker are set up before the work starts, so
         // the view sees 1 to 96 while processing runs.
         getMvpView().showProgressDialog(R.string.loading);
         FileUtils.createDir(AdSettings.exportDir);
         startTask(1);
         m7.g_2.b(
                         new m7.i_2<Object>() {
                            @Override
                            public void a(m7.h_2<Object> emitter) {
                               try {
                                  AudioProcessor.process(vocalFile, outputFile, EffectSettings.processMode);
                                  // Jumps to 99 on success; finishTask then sets 100 and flags the
                                  // ticker to stop before the view is told.
                                  updateTaskProgress(ExportPresenter.this, 1, 99);
                                  finishTask(ExportPresenter.this);
                                  // The view may have been detached while processing ran, so each
                                  // view call is guarded.
                                  if (isViewAttached()) {
                                     getMvpView().hideLoading();
                                     getMvpView().onMixFinished(outputFile);
                                  }
                               } catch (Exception e) {
                                  // The ticker is stopped on failure too; otherwise its thread
                                  // would keep looping.
                                  finishTask(ExportPresenter.this);
                                  if (isViewAttached()) {
                                     getMvpView().hideLoading();
                                     getMvpView().showToast(R.string.error_generic);
                                  }
                               }
                            }
                         }
                 )
                 .i(e8.a_2.a())
                 .f();
      }
   }

   /**
    * Plain export: same existence check and processing as mixAndExport, but without the trial
    * check or a ticker, ending with onExportFinished.
    */
   @Override
   public void exportFile(String vocalFile, String outputFile) {
      // This try only covers setup; exceptions from processing are caught inside the callback.
      try {
         if (!new File(vocalFile).exists()) {
            getMvpView().showError(R.string.original_not_exist);
            return;
         }
         getMvpView().showLoadingMessage(R.string.exporting);
         m7.g_2.b(new m7.i_2<Object>() {
                    @Override
                    public void a(m7.h_2<Object> emitter) {
                       try {
                          AudioProcessor.process(vocalFile, outputFile, EffectSettings.processMode);
                          getMvpView().hideLoading();
                          getMvpView().onExportFinished();
                       } catch (Exception e) {
                          getMvpView().hideLoading();
                          getMvpView().showToast(R.string.error_generic);
                       }
                    }
                 })
                 .i(e8.a_2.a())
                 .f();
      } catch (Exception e1) {
         e1.printStackTrace();
      }
   }

   /**
    * Helper: moves the running progress task to the given stage and progress
    */
   public static void updateTaskProgress(ExportPresenter exportPresenter, int stage, int progress) {
      exportPresenter.setTaskProgress(stage, progress);
   }

   /**
    * Helper: stops the running progress task
    */
   public static void finishTask(ExportPresenter exportPresenter) {
      exportPresenter.cancelTask();
   }

   /**
    * Cancels any earlier ticker first. The thread starts before stage, type and progress are set,
    * so its first pass may use the defaults; the final setProgress(0) resets any tick made
    * meanwhile.
    */
   public final void startTask(int stageType) {
      cancelTask();
      this.progressTask = new ProgressTask();
      new Thread(this.progressTask).start();
      this.progressTask.setStage(1);
      this.progressTask.setStageType(stageType);
      this.progressTask.setProgress(0);
   }

   /**
    * No-op when no ticker runs. Raising the stage lifts the ceiling: with type 2,
    * setTaskProgress(2, 55) resumes ticking from 55 up to 90.
    */
   public final void setTaskProgress(int stage, int progress) {
      if (this.progressTask != null) {
         this.progressTask.setStage(stage);
         this.progressTask.setProgress(progress);
      }
   }

   /**
    * Sets progress to 100 and flags the loop to stop, then drops the reference so later
    * setTaskProgress and cancelTask calls do nothing until startTask runs.
    */
   public final void cancelTask() {
      if (this.progressTask != null) {
         this.progressTask.setProgress(100);
         this.progressTask.cancel();
         this.progressTask = null;
      }
   }

   /**
    * Syncs the use count with the server: sends the stored auth id and the use count encrypted
    * with the key from AudioMixJni arpkn().
    */
   public void requestUseControl() {
      getMvpView().showLoading();
      String authId = this.getDataManager().getAuthId();
      String useCount = String.valueOf(this.getDataManager().getUseCount());
      String encUseCnt = CryptoUtils.encrypt(useCount, AudioMixJni.getInstance().arpkn());
      addDisposable(
              getDataManager().useControlApiCall(authId, encUseCnt)
              .d(RxUtils.applySchedulers())
              .p(new BaseObserver<UseControlResponse>(getMvpView()) {
                       @Override
                       public void onFailure(Throwable e) {
                          super.onFailure(e);
                          handleApiError(e);
                          if (isViewAttached()) {
                             getMvpView().hideLoading();
                          }
                       }

                       @Override
                       public void onResult(UseControlResponse response) {
                          if (response.getCode() == 0) {
                             // Marks the sync done, which later lets verifyUsage allow use without
                             // another request.
                             getDataManager().setUseControlSynced(true);
                             int useCount = response.data.getUseTime();

                             // The local count only ever rises: local 2 with server 5 becomes 5,
                             // while local 7 with server 5 stays 7.
                             if (getDataManager().getUseCount() < useCount)
                                getDataManager().setUseCount(useCount);
                             if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onUsageAllowed();
                             }
                          } else if (isViewAttached()) {
                             // A non-zero code shows the server message, and onUsageAllowed is not
                             // called.
                             getMvpView().showMessage(response.getMsg());
                             getMvpView().hideLoading();
                          }
                       }
                    }
              )
              );
   }

   /**
    * Access check: not logged in goes to onNotLoggedIn; otherwise use is allowed inside the
    * membership window, and outside it only after a sync that is either already recorded or
    * requested now.
    */
   @Override
   public void verifyUsage() {
      if (isLoggedIn()) {
          {
              long stopTime = 0;
              long startTime = 0;
              String startTimeString = getDataManager().getMemStartDate();
              String stopTimeString = getDataManager().getMemEndDate();
              // Current time is the later of the stored server time and the device clock.
              long localTime = getDataManager().getServerTime();
              long currentTime = Math.max(localTime, System
              .currentTimeMillis());
              // An empty date leaves 0; decrypted text that is not a number makes Long.parseLong
              // throw NumberFormatException here.
              if (!TextUtils.isEmpty(startTimeString)) {
                  startTime = Long.parseLong(CryptoUtils.decrypt(startTimeString, AudioMixJni.getInstance().arpkn()));
              }
              if (!TextUtils.isEmpty(stopTimeString)) {
                  stopTime = Long.parseLong(CryptoUtils.decrypt(stopTimeString, AudioMixJni.getInstance().arpkn()));
              }
              // Both bounds are exclusive. Example: start 1000, stop 5000, now 3000 allows; an
              // empty end date gives stop 0, so no window matches.
              if (startTime < currentTime && currentTime < stopTime) {
                  getMvpView().onUsageAllowed();
              } else {
                  if (!getDataManager().isUseControlSynced()) {
                      // onUsageAllowed then comes from the server reply when its code is 0.
                      requestUseControl();
                  } else {
                      getMvpView().onUsageAllowed();
                  }
              }
          }
      } else {
         getMvpView().onNotLoggedIn();
      }
   }
}
