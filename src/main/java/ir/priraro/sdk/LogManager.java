/*
 * Manages two files in the SDK folder: a live log that writeLog appends to, and a to-send copy
 * that readToSendLog reads. init assigns both files, so it must run before either of the other
 * methods. When the live log already exists, init copies it to the to-send file, deletes it and
 * starts a LogSender. Otherwise init creates an empty live log. The lock serializes appending,
 * copying and deleting.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.os.Build;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
enum LogManager {
    INSTANCE;

    Object lock = new Object();
    private File logFile;
    private File toSendLogFile;

    static File getLogFile() {
        return INSTANCE.logFile;
    }

    static void init (Context context) {
        try {

            try {
                // If the folder cannot be resolved, logging is switched off in settings and init
                // returns with both files left null.
                INSTANCE.logFile = new File(SdkUtils.getMagnetFolder(context).toString() + File.separator + "MagnetLog" + ".txt");
                INSTANCE.toSendLogFile = new File(SdkUtils.getMagnetFolder(context).toString() + File.separator + "MagnetToSendLog" + ".txt");
            } catch (Exception e) {
                MagnetSDK.getSettings().logEnabled = false;
                return;
            }

            boolean exist = INSTANCE.logFile != null ? INSTANCE.logFile.exists() : false;



            if (exist) {

                if (!INSTANCE.toSendLogFile.exists()) {
                    INSTANCE.toSendLogFile.createNewFile();
                }

                synchronized (INSTANCE.lock) {
                    FileChannel src = null;
                    FileChannel dst = null;
                    try {
                        src = new FileInputStream(INSTANCE.logFile).getChannel();
                        // FileOutputStream opens without append, so each copy truncates the
                        // to-send file, which then holds only the most recent log.
                        dst = new FileOutputStream(INSTANCE.toSendLogFile).getChannel();

                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        if (src != null) {
                            src.close();
                        }

                        if (dst != null) {
                            dst.close();
                        }
                    }
                    // The live file is deleted under the same lock, only after the copy's finally
                    // block. An IOException in the copy skips both the delete and the send.
                    deleteLogFile();
                }

                // The sender starts after the lock is released. An IOException during the copy
                // skips both the delete and the send.
                new LogSender().send(context);

            } else {
                try {
                    // When there is no live log yet, an empty one is created. A failure here is
                    // logged, and init carries on.
                    INSTANCE.logFile.createNewFile();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
        } catch (IOException ignored) {

        }
    }

    /**
     * Creates a log of sdk activity and appends it to the log file.
     */
    static void writeLog(String logToSend)
            throws Exception {
        String deviceStr = SdkUtils.getDeviceName();
        String sdkInt = "" + Build.VERSION.SDK_INT;

        // Each entry has the form "<device> - <api level> - yyyy/MM/dd HH:mm:ss -- <message>". The
        // fixed locale keeps the date format the same across devices.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.UK);
        String strDate = dateFormat.format(new Date());

        String str = deviceStr + " - " + sdkInt + " - " + strDate + " -- " + logToSend + "\n";

        synchronized (INSTANCE.lock) {
            // The writer is opened in append mode and closed on each call under the lock. The
            // entry already ends in "\n", and newLine adds another separator, so entries are
            // separated by a blank line.
            BufferedWriter logFileWriter = new BufferedWriter(new FileWriter(INSTANCE.logFile, true));
            try {
                logFileWriter.append(str);
                logFileWriter.newLine();
            } finally {
                logFileWriter.close();
            }
        }
    }

    static String readToSendLog()
            throws IOException {
        // The buffer is sized from the file length. new String decodes the bytes with the platform
        // default charset.
        byte[] bytes = new byte[(int) INSTANCE.toSendLogFile.length()];
        FileInputStream fis = new FileInputStream(INSTANCE.toSendLogFile);
        try {
            fis.read(bytes);
        } finally {
            fis.close();
        }
        return new String(bytes);
    }

    /**
     * Deletes log txt file.
     */
    private static boolean deleteLogFile() {
        synchronized (INSTANCE.lock) {
            // Returns false without touching the disk when init never assigned the live log file.
            return INSTANCE.logFile != null && INSTANCE.logFile.delete();
        }
    }
}
