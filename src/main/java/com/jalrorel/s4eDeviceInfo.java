/*
 * Answers native queries about the device and app from the current Game activity: real screen
 * size, storage paths and free space, network state, package name, manufacturer and model, a CRC
 * fingerprint of the APK, and a device id. getDeviceUniqueString reads the id from a shared file
 * on external storage. If that fails, it generates one from telephony, ANDROID_ID, Wi-Fi MAC or a
 * random UUID, writes it back and caches it in a static field. The UTF helpers store that file in
 * DataOutputStream.writeUTF format. Failures are mostly logged and turned into null, 0, -1 or an
 * empty string.
 */
package com.jalrorel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.jalrorel.hcsdk.Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

class s4eDeviceInfo
{

    public int s4eDeviceGetRealWidth()
    {
        return getScreenSize().x;
    }

    public int s4eDeviceGetRealHeight()
    {
        return getScreenSize().y;
    }

    public String s4eDeviceGetSdCardPath()
    {
        File sdPath = Environment.getExternalStorageDirectory();
        if (sdPath == null) {
            return null;
        } else {
            return sdPath.getPath();
        }
    }

    public String s4eDeviceExternalFilesDir()
    {
        Activity activity = Game.getActivity();
        // getExternalFilesDir returns null when shared storage is not available, so callers must
        // handle a null path.
        File extFilesDir = activity.getExternalFilesDir(null);
        if (extFilesDir == null) {
            return null;
        } else {
            return extFilesDir.getPath();
        }
    }

    /**
     * Packs two CRC32 values into one long: the low 32 bits hold the stored CRC of the classes.dex
     * entry, and the high 32 bits hold the CRC32 of the first signing certificate. For example, a
     * dex CRC of 0x1234ABCD and a certificate CRC of 0x0000FFFF give 0x0000FFFF1234ABCD. Any
     * exception, including a missing classes.dex entry, yields 0.
     */
    public long s4eDeviceGetCRC()
    {
        long res = 0L;
        try
        {
            String packageName = Game.getActivity().getPackageName();
            PackageManager pm = Game.getActivity().getPackageManager();

                // Part 1 : classes.dex
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            String sourceDir = appInfo.sourceDir;
            ZipFile zf = new ZipFile(sourceDir);
            res = zf.getEntry("classes.dex").getCrc();
            zf.close();

                // Part 2 : signing certificate
            PackageInfo pi = pm.getPackageInfo(packageName,PackageManager.GET_SIGNATURES);
            byte[] cert = pi.signatures[0].toByteArray();
            CRC32 crcEngine = new CRC32();
            crcEngine.update(cert, 0, cert.length);
            // getValue is a long below 2^32, so shifting by 32 cannot lose bits.
            res |= crcEngine.getValue() << 32;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            res = 0;
        }
        return res;
    }

    public String s4eDeviceGetID()
    {
        String id = getDeviceUniqueString(Game.getActivity());
        // Native callers get an empty string instead of null when no valid id can be found or
        // made.
        return id != null ? id : "";
    }

    public String s4eDeviceGetSMSC()
    {
        String smsc = null;
        try {
            TelephonyManager tm = (TelephonyManager) Game.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator gives the SIM operator code (MCC plus MNC); the result stays null if
            // the service call throws.
            smsc = tm.getSimOperator();
            Log.e("SMSC TEST", "SMSC: " + smsc);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return smsc;
    }

    public String s4eDeviceGetPackageName()
    {
        return Game.getActivity().getPackageName();
    }

    public String s4eDeviceGetSysId()
    {
        String vendor = Build.MANUFACTURER;
        String model = Build.MODEL;
        return vendor + " " + model;
    }

    /**
     * Returns "" when there is no application info, no meta-data bundle, or an exception occurs,
     * but null when the bundle lacks the key.
     */
    private String s4eDeviceGetManifestParamater(String name)
    {
        Activity activity = Game.getActivity();
        String value = "";
        try
        {
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo ai = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if(ai == null) return value;
            Bundle bundle = ai.metaData;
            if(bundle == null) return value;
            value = bundle.getString(name);
        }
        catch (Exception e)
        {
            Log.e("HCIFREE", "Failed to load meta-data for param " + name + ", error: " + e.getMessage());
            // if we can't find it in the manifest, just return value
            return value;
        }
        return value;
    }

    
    public boolean s4eDeviceCheckInternetConnection()
    {
        ConnectivityManager cm = (ConnectivityManager)  Game.getActivity().getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        
        // A null active network means there is no connection at all.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Result is in bytes; see getSpaceForFile.
     */
    public long s4eDeviceGetFreeSpace(boolean isExternal)
    {
        if (isExternal)
        {
            Log.v("GET FREE SPACE", "External Free Space:");
            return getExternalFreeSpace();
        } else
        {
            Log.v("GET FREE SPACE", "Internal Free Space:");
            return getInternalFreeSpace();
        }
    }

    /**
     * Uses the hidden Display methods getRawHeight and getRawWidth through reflection and orients
     * the result to the current orientation. If they are missing, it falls back to getWidth and
     * getHeight.
     */
    private Point getScreenSize()
    {
        Log.e("RESOLUTION TEST", "RESOLUTION START");
        Activity activity = Game.getActivity();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point res = new Point();
        try
        {
            // get real resolution from display object
            // use reflection
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            Method mGetRawW = Display.class.getMethod("getRawWidth");

            res.y = (Integer) mGetRawH.invoke(display);
            res.x = (Integer) mGetRawW.invoke(display);

            // look for right orientation
            Configuration configuration = activity.getResources().getConfiguration();
            // For example, raw values x=1920, y=1080 in portrait fail y > x and are swapped to
            // x=1080, y=1920. A square screen or an undefined orientation also takes the swap
            // branch.
            if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT && res.y > res.x)
            {
                // all ok
            }
            else if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && res.y < res.x)
            {
                // all ok
            }
            else
            {
                // should switch x and y
                res = new Point(res.y, res.x);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
            res = new Point(display.getWidth(), display.getHeight());
        }
        Log.e("RESOLUTION TEST", "RESOLUTION END: SIZE: " + res.x + " " + res.y);
        return res;
    }

    // внешняя память
    private long getExternalFreeSpace()
    {
        File exFile = Environment.getExternalStorageDirectory();
        return getSpaceForFile(exFile.getPath());
    }

    // внутренняя память
    public long getInternalFreeSpace()
    {
        File inFile = Environment.getDataDirectory();
        return getSpaceForFile(inFile.getPath());
    }

    private long getSpaceForFile(String path)      
    {
        long freeSpace = -1;
        StatFs sf =  new StatFs(path);
        int blkSize = sf.getBlockSize();
        freeSpace = sf.getAvailableBlocks();
        // Widening to long before the multiply avoids int overflow: 3,000,000 blocks of 4096 bytes
        // is 12,288,000,000, beyond the int range.
        freeSpace *= blkSize;
        Log.v("GET FREE SPACE", "freeSpace = " + freeSpace );
        return freeSpace;
    }

    /**
     * Process-wide cache shared by all callers; it is set only to a valid id or null.
     */
    private static String getDeviceUniqueString_cache = null;
    /**
     * File name and directory under the external storage root that hold the persisted id.
     */
    private static final String getDeviceUniqueString_FILE = new String(new byte[]{104, 99, 68, 73, 68, 107, 101, 101, 112});
    private static final String SHARED_DIR = new String(new byte[]{104, 101, 114, 111, 99, 114, 97, 102, 116});

    /**
     * Lookup order is the static cache, then the shared file, then generateDeviceID, whose result
     * is written back to the file. Returns null when no step gives a valid id.
     */
    public static final String getDeviceUniqueString(Context aContext) {
        if (isValidID(getDeviceUniqueString_cache)) {
            return getDeviceUniqueString_cache;
        }

        try {
            File sharedData = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + SHARED_DIR, getDeviceUniqueString_FILE);
            if (sharedData.exists()) {
                byte[] data = readFromFile(sharedData);
                if (data != null) {
                    // The file holds writeUTF output with its 2-byte length prefix, so the true
                    // flag is required.
                    getDeviceUniqueString_cache = utfBytes2String(data, true);
                }
            }
            System.out.println("getDeviceUniqueString-file1: " + getDeviceUniqueString_cache);
            if (isValidID(getDeviceUniqueString_cache)) {
                return getDeviceUniqueString_cache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the file is missing, unreadable, malformed or holds an invalid id.
        getDeviceUniqueString_cache = generateDeviceID(aContext);
        if (isValidID(getDeviceUniqueString_cache)) {
            try {
                File sharedData = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + SHARED_DIR, getDeviceUniqueString_FILE);
                // A write failure is only logged; the generated id is still cached and returned.
                writeToFile(sharedData, string2UtfBytes(getDeviceUniqueString_cache, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("getDeviceUniqueString-final: " + getDeviceUniqueString_cache);
        // Clearing an invalid value lets the next call try again instead of returning a bad cached
        // value.
        if (!isValidID(getDeviceUniqueString_cache))
            getDeviceUniqueString_cache = null;
        return getDeviceUniqueString_cache;
    }

    private static final boolean isValidID(String strID) {
        // Requires more than two characters after trimming and rejects one fixed string. For
        // example, " ab " trims to length 2 and is invalid.
        return strID != null && strID.trim().length() > 2 && !"9774d56d682e549c".equals(strID);
    }

    /**
     * Tries sources in order: telephony device id, Secure.ANDROID_ID, Wi-Fi MAC address, then a
     * random UUID. Each source is guarded separately, so an exception only moves on to the next.
     * The UUID differs on every call, which is why the caller persists the result.
     */
    private static final String generateDeviceID(Context aContext) {
        try {
            TelephonyManager tm = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
            String uniqueDeviceId = tm.getDeviceId();
            System.out.println("getDeviceUniqueString-getDeviceId: " + uniqueDeviceId);
            if (isValidID(uniqueDeviceId)) {
                return uniqueDeviceId;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            String term_id = Settings.Secure.getString(aContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("getDeviceUniqueString-ANDROID_ID: " + term_id);
            if (isValidID(term_id)) {
                return term_id;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            WifiManager wifiManager = (WifiManager) aContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            String macAddress = wInfo.getMacAddress();
            System.out.println("getDeviceUniqueString-WiFi: " + macAddress);
            if (isValidID(macAddress)) {
                return macAddress;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            String uniqueOtherID = UUID.randomUUID().toString();
            System.out.println("getDeviceUniqueString-gen: " + uniqueOtherID);
            if (isValidID(uniqueOtherID)) {
                return uniqueOtherID;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static byte[] readFromFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        // Reads the whole file into memory; the length is cast to int.
        byte[] b = new byte[(int) f.length()];
        f.readFully(b);
        f.close();
        return b;
    }

    /**
     * Creates missing parent directories; FileOutputStream truncates any existing content before
     * writing.
     */
    private static void writeToFile(final File file, final byte[] data) throws IOException {
        if(file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if(!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data);
            stream.flush();
        } finally {
            if (null != stream) try {
                stream.close();
            } catch (Exception eEx) {}
        }

    }

    /**
     * writeUTF emits a 2-byte big-endian length followed by modified UTF-8, so "ab" becomes 00 02
     * 61 62. With the flag false, the first two bytes are dropped, giving 61 62. Null text is
     * encoded as the empty string.
     */
    public static byte[] string2UtfBytes(String aText, boolean aIncludeLenghBytes) {
        if (null == aText) {
            aText = "";
        }
        byte result[] = null;
        try {
            ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
            DataOutputStream outStream = new DataOutputStream(arrayStream);
            outStream.writeUTF(aText);
            result = arrayStream.toByteArray();
            outStream.close();
            arrayStream.close();
        } catch (IOException ex) {
        }
        if (!aIncludeLenghBytes) {
            byte withoutLen[] = new byte[result.length - 2];
            System.arraycopy(result, 2, withoutLen, 0, withoutLen.length);
            result = withoutLen;
        }
        return result;
    }

    /**
     * Inverse of string2UtfBytes. Without a prefix, one is rebuilt from the array length, so three
     * bytes get 00 03 in front. Null input gives "", and malformed data gives null after the
     * IOException is logged.
     */
    public static String utfBytes2String(byte[] aBytes, boolean aHasLenghBytes) {
        String result = null;
        if (null == aBytes) {
            return "";
        }
        if (!aHasLenghBytes) {
            byte withLen[] = new byte[aBytes.length + 2];
            int strLen = aBytes.length;
            // High byte first, matching the big-endian length that readUTF expects.
            withLen[0] = (byte) ((strLen >> 8) & 0xff);
            withLen[1] = (byte) (strLen & 0xff);
            System.arraycopy(aBytes, 0, withLen, 2, aBytes.length);
            aBytes = withLen;
        }
        try {
            DataInputStream inStream = new DataInputStream(new ByteArrayInputStream(aBytes));
            result = inStream.readUTF();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
