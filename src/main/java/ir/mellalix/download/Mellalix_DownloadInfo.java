/*
 * Gives BA code access to one DownloadInfo from the DownloadManager singleton. GetDownloadInfo
 * looks up the record for a tag and keeps it in the field, and every getter and setter afterwards
 * reads or writes that kept record, so GetDownloadInfo must be called first.
 */
package ir.mellalix.download;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;

import java.io.File;

@BA.ShortName("Mellalix_DownloadInfo")
public class Mellalix_DownloadInfo implements BA.CheckForReinitialize {

    private DownloadInfo downloadInfo;

    public DownloadInfo GetDownloadInfo(String tag) {
        downloadInfo = DownloadManager.getInstance().getDownloadInfo(tag);
        return downloadInfo;
    }

    public String getName() {
        return downloadInfo.getName();
    }

    public void setName(String Name) {
        downloadInfo.setName(Name);
    }

    public String getLink() {
        return downloadInfo.getUri();
    }

    public void setLink(String Link) {
        downloadInfo.setUri(Link);
    }

    public int getProgress() {
        return downloadInfo.getProgress();
    }

    public void setProgress(int Progress) {
        downloadInfo.setProgress(Progress);
    }

    public void setOutPut(String OutPut) {
        // The output is kept as a File directory and read back by getOutPut as that directory's
        // path string.
        downloadInfo.setDir(new File(OutPut));
    }

    public String getOutPut() {
        return downloadInfo.getDir().getPath();
    }

    @Override
    @BA.Hide
    public boolean IsInitialized() {
        return true;
    }
}
