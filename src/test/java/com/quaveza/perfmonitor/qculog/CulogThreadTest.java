/*
 * Drives the Culog logger end to end under Robolectric. It initialises the logger through
 * GQculogUtil, writes a line through each entry point, waits for the background writer to reach
 * the native log file, and checks each line's format. It then salvages the file, which moves it to
 * a suffixed name headed by the given map as JSON.
 */
package com.quaveza.perfmonitor.qculog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.quaveza.gcenter.base.utils.GQculogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CulogThreadTest {

    /**
     * Lines are written on another thread, so this polls every 10 ms for up to 500 tries (about 5
     * s). It returns the text once it splits into at least the given number of CRLF lines.
     */
    private static String read(File file, int lines) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (file.exists()) {
                String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
                if (text.split("\r\n").length >= lines) return text;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("log not written: " + file);
    }

    @Test
    public void typedAndPlainLinesAndTheSdkLinesReachTheLogFile() throws Exception {
        // Gives the data directory 4,000,000 free and available blocks so the writer's free-space
        // check finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_000_000, 4_000_000, 4_000_000);
        // the writer checks free space 10 s after the last check; a device's uptime is past that, the fake clock is not
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        GQculogUtil.init(RuntimeEnvironment.getApplication(), false);
        assertTrue(Culog.isEnable());
        File log = new File(Culog.getDirPath(), Culog.NATIVE_FILE_NAME);

        CulogThread.getInstance().sendText("plain\nline");
        CulogThread.getInstance().sendEntry(7, new LogEntry("entry"));
        GQculogUtil.wBusiness("biz\r\ninfo");
        GQculogUtil.wCrash(12, "main", "NPE", "at x");
        String[] lines = read(log, 5).split("\r\n");

        assertTrue(lines[0], lines[0].matches("401%-%\\d+%-%\\d+%-%Culog 初始化 游戏sdk版本号为: .+"));
        // Plain text gets no type and time prefix, and its newline is dropped: "plain\nline"
        // becomes "plainline".
        assertEquals("plainline", lines[1]);
        assertTrue(lines[2], lines[2].matches("7%-%\\d+%-%\\d+%-%entry"));
        assertTrue(lines[3], lines[3].matches("401%-%\\d+%-%\\d+%-%bizinfo"));
        // Crash lines use type 4 and join the parts with no separator: 12, main, NPE and "at x"
        // give "12mainNPEat x".
        assertTrue(lines[4], lines[4].matches("4%-%\\d+%-%\\d+%-%12mainNPEat x"));

        CulogSalvage.culogSalvage(Collections.singletonMap("platform", "1"));
        assertFalse(log.exists());
        String salvaged = new String(Files.readAllBytes(new File(Culog.getDirPath(),
                Culog.NATIVE_FILE_NAME + CulogSalvage.SALVAGE_SUFFIX).toPath()), "UTF-8");
        assertTrue(salvaged, salvaged.startsWith("{\"platform\":\"1\"}\r\n401%-%"));
    }
}
