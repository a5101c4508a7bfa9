package com.dormelix.audioeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioApplicationTest {

    @Test
    public void startSetsThePathsAndKeepsTheGatesInForce() {
        AudioApplication app = (AudioApplication) RuntimeEnvironment.getApplication();
        assertTrue(new File(AppConfig.savePath).isDirectory());
        assertTrue(AppConfig.playRecordPaid && AppConfig.removeVocalPaid);
        assertEquals(3, AppConfig.freeTimes);
        DataManager dataManager = app.getAppComponent().dataManager();
        dataManager.addWork("/a.mp3");
        assertEquals(1, dataManager.getWorks().size());
    }
}
