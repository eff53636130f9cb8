/*
 * Static helpers shared by the SDK: reverse geocoding and address formatting, device naming and a
 * derived device id, downloading a file into the SDK's folder with a checksum check, size-based
 * folder trimming, posting to the main thread, package, permission and network queries, and
 * reading stored keys from shared preferences. downloadFile resolves its target through
 * getMagnetFolder and, whether the file was just downloaded or already there, accepts it only if
 * verifyChecksum passes, then calls the listener and marks ImpressionManager busy.
 */
package ir.priraro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import ir.priraro.sdk.download.BackoffRetryPolicy;
import ir.priraro.sdk.download.DownloadCallback;
import ir.priraro.sdk.download.DownloadTask;
import ir.priraro.sdk.download.Downloader;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class SdkUtils {

    /**
     * Returns null when geocoding throws an IOException or finds nothing; Locale.US asks for
     * English names.
     */
    static Address reverseGeocode(Context context, Location location) {
        Geocoder geocoder = new Geocoder(context, Locale.US);
        // Only one address is requested
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return (addresses != null && addresses.size() > 0) ? addresses.get(0) : null;
    }

    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The check is case-sensitive, e.g. maker "maker" with model "maker M1" gives "Maker M1",
        // and with model "Z2" gives "Maker Z2".
        return model.startsWith(manufacturer) ? capitalize(model) : (capitalize(manufacturer) + ' ' + model);
    }

    static String formatAddress (Address address) {
    	if (address != null) {
    		try {    			
				String res = address.getAddressLine(0);
				for (int i = 1; i <= 2; i++)
					if (address.getAddressLine(i) != null)
						res += " - " + address.getAddressLine(i);
				return res;
			} catch (Exception e){
				Logger.log("getAddressLine");
				Logger.logException(e);
			}
    	}
    	return null;
    }

    /**
     * Only the first character is upper-cased; null or empty input gives an empty string.
     */
    private static String capitalize(String string) {
        if ((string == null) || (string.length() == 0)) {
            return "";
        }

        char firstChar = string.charAt(0);

        if (Character.isUpperCase(firstChar)) {
            return string;
        }

        return Character.toUpperCase(firstChar) + string.substring(1);
    }

    static void addNewTaskFlag(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
    
    static void downloadFile (Context context,final String url,final String filename,final FileDownloadListener listener) throws Exception {
	         File downloadDirectory;
			try {
				downloadDirectory = getMagnetFolder(context);
			} catch (Exception e1) {
				Logger.log("downloadFile");
				Logger.logException(e1);
				// When the folder cannot be resolved the failure is reported to the listener with
				// code -1 and nothing is downloaded.
				listener.onFailure(-1,"External folder not found");
				return;
			}
	        
	        String filePath = downloadDirectory.toString() + File.separator + filename;
	        File file = new File (filePath); 
	        Uri fileUri = Uri.parse(url);

	        Uri destinationUri = Uri.parse(filePath);

	        // The expected checksum travels in the url's "c" query parameter; without it
	        // verifyChecksum accepts any file.
	        final String checksum = fileUri.getQueryParameter("c");

	        // An existing file is not downloaded again but is still checked, and a mismatch
	        // deletes it.
	        if (!file.exists()) {
	            Downloader downloader = new Downloader();

	            DownloadTask downloadTask = new DownloadTask(fileUri);
	            
	            int maxRetries = 2;    
	            // Two retries with backoff before onError is reported.
	            downloadTask.retryPolicy = new BackoffRetryPolicy(maxRetries);
	            downloadTask.destinationUri = destinationUri;
	            downloadTask.priority = DownloadTask.Priority.HIGH;
	            
	            downloadTask.callback = new DownloadCallback() {
                    @Override
                    public void onComplete() {
						// When download finished, integrity will be checked
                        if (verifyChecksum(checksum, file)) {
							if (listener != null) {
								listener.onSuccess();
								// Busy is set only when a listener is present to receive
								// onSuccess.
								ImpressionManager.INSTANCE.busy = true;
							}
                        }
						else {
                            if (listener != null) {
                                listener.onFailure(-1, "Checksum doesn't match");
                            }
						}
                            
                    }
                    @Override
                    public void onError(int errorCode, String errorMessage) {
						if (listener != null)
							listener.onFailure(errorCode, errorMessage);
                    }
                };

	            downloader.enqueue(downloadTask);
	        }
			else {
				if (verifyChecksum(checksum, file)) {
					if (listener != null) {
						listener.onSuccess();
						ImpressionManager.INSTANCE.busy = true;
					}
				}
				else {
                    if (listener != null) {
                        listener.onFailure(-1, "Checksum doesn't match");
                    }
				}
			}
    }

    static void trimFolder(File downloadDirectory) throws Exception {
        long folderSize = folderSize(downloadDirectory);

        // Above 7 MiB (7,340,032 bytes) every entry at the top level of the folder is deleted; the
        // size counts nested folders too.
        if (folderSize > (7 * 1024 * 1024)) {
            File[] files = downloadDirectory.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    static void runOnMainThread(Runnable runnable) {
        // Always posts, even when called on the main thread, so the runnable runs on a later loop
        // pass.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        // A connecting network counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

    }
    
    /**
     * A missing package is logged and reported as not installed.
     */
    static boolean isAppInstalled(String packageName, Context context) {
        boolean isAppInstalled = false ;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0) ;
                if(packageInfo != null) {
                    isAppInstalled = true ;
                }
        } catch (PackageManager.NameNotFoundException e) { 
        	Logger.log("isAppInstalled Method");
        	Logger.logException(e);
        }

        return isAppInstalled ;
    }


    static int getVersionCode (Context context) {
    	// Stays 0 when the package lookup fails.
    	int ver = 0;
        try
        {
            ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e)
        {
        	Logger.log("getVersion");
        	Logger.logException(e);
        }

        return ver;
    }

    /**
     * A null or empty checksum passes; a mismatch deletes the file so the next downloadFile
     * fetches it again.
     */
    static boolean verifyChecksum(String checksum, File file) {
        if (checksum != null && !checksum.equals("")) {
            if (!ChecksumUtil.isValid(checksum, file)) {
                file.delete();

                return false;
            }
        }

        return true;
    }

    /**
     * Adds file lengths and recurses into subfolders.
     */
    private static long folderSize(File directory) throws Exception {
        long length = 0;
        for (File file : directory.listFiles()) {
            if (file.isFile()) {
                length += file.length();
            }
            else {
                length += folderSize(file);
            }
        }

        return length;
    }
    
    static File getMagnetFolder(Context context) throws RuntimeException {
    	String dirPath;
		try {
			// Prefers the app's external files folder and falls back to internal storage, using
			// the same subfolder name in both.
			if (context.getExternalFilesDir(null) != null)
				dirPath = context.getExternalFilesDir(null)+"/Acme";
			else
				dirPath = context.getFilesDir()+"/Acme";
				
    		File dirFile = new File(dirPath);
    		if (!dirFile.exists()) {
    			boolean result = dirFile.mkdirs();
    			// A failed mkdirs is only logged; the File is still returned.
    			if (result == false) {
    				Logger.log("Error in creating folder or directory allready exists");
    			}
    		}
    		return dirFile;
		} catch (Exception e2) {
			// Any failure is rethrown as a RuntimeException, which downloadFile catches and
			// reports.
			throw new RuntimeException("getMagnetFolder -> External file directory is null",e2);
		}
    }
    
    /** 
     * Returns a pseudo unique ID for this device
     * 
     */
    static String getDeviceId() {
    	// A fixed prefix followed by seven digits, each a Build field's length mod 10, e.g. a
    	// 12-character BOARD contributes 2.
    	String m_szDevIDShort = "35" +
    	        Build.BOARD.length()%10 +
    	        Build.BRAND.length()%10 + 
    	        Build.CPU_ABI.length()%10 + 
    	        Build.DEVICE.length()%10 + 
    	        Build.MANUFACTURER.length()%10 + 
    	        Build.MODEL.length()%10 +
    	        Build.PRODUCT.length()%10; 
    	String serial = "serial";
    	try { 
    		// Build.SERIAL is read by reflection; if that fails the literal "serial" is hashed
    		// instead.
    		serial = android.os.Build.class.getField("SERIAL").get(null).toString(); 
    	} catch (Exception e) { 
    		Logger.logException(e);
    	}
    	// The two hash codes become the high and low 64 bits of the UUID, so equal build fields
    	// and serial give the same id.
    	return new UUID (m_szDevIDShort.hashCode(), serial.hashCode()).toString(); 
    	}
    
    /** 
     * Returns Address locality
     * @return locality, Null if any exception throw
     */
	static String getLocality(Address address) {
		String locality = null;
		if (address != null) {
			try {
				locality = address.getLocality();
				// A missing locality falls back to the sub-admin area, which may also be null.
				if (locality == null)
					locality = address.getSubAdminArea();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return locality;
	}
	
	/** 
     * Returns Address getAdminArea
     * @return admin area, Null if any exception throw
     */
	static String getAdminArea(Address address) {
		String adminArea = null;
		if (address != null)
			try {
				adminArea = address.getAdminArea();
			} catch (Exception e) {
				Logger.logException(e);
			}
        return adminArea;
	}
	
	/** 
     * Returns Address getCountryName
     * @return countryName, Null if any exception throw
     */
	static String getCountryName(Address address) {
		String countryName = null;
		if (address != null)
			try {
				countryName = address.getCountryName();
			} catch (Exception e) {
				Logger.logException(e);
			}
        return countryName;
	}
	
	/** 
     * Returns Advertise Key
     * @return advertiseKey, empty if not stored
     */
	static String getAdvertiseKey (Context context) {
		// Uses the same private preferences file as getUid.
		return context.getSharedPreferences("APP_ID_GROUP", Activity.MODE_PRIVATE).getString("APP_ADVERTISE_KEY", "");
	}
	
	/** 
     * Returns Advertise Uid
     * @return uid, empty if not stored
     */
	static String getUid (Context context) {
		return context.getSharedPreferences("APP_ID_GROUP", Activity.MODE_PRIVATE).getString("APP_UID_KEY", "");
	}
}
