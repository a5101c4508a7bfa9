/*
 * Checks that a save path stored through the data manager is taken up on the next start. onCreate
 * must copy it into AppConfig.savePath and create the folder.
 */
package com.dormelix.audioeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormelix.audioeffect.app.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioApplicationTest {

    @Test
    public void theNextStartWritesToTheChosenSavePath() {
        AudioApplication app = (AudioApplication) RuntimeEnvironment.getApplication();
        String chosen = AppConfig.rootPath + "/Chosen";
        app.getAppComponent().dataManager().setSavePath(chosen);
        // Runs the start code again, as a new launch would, with the chosen path already stored.
        app.onCreate();
        assertEquals(chosen, AppConfig.savePath);
        assertTrue(new File(chosen).isDirectory());
    }
}
