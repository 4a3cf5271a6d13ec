/*
 * Checks under Robolectric what s4eDeviceInfo reports about the device: screen size, package,
 * storage paths, operator, connectivity, the device id and how it is cached and persisted, the
 * two-part CRC, the UTF byte helpers and free space. Before each test it clears the id cached in
 * memory and builds HCApplication through its lifecycle, since the bridge answers from the running
 * activity.
 */
package com.jalrorel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalrorel.sdk.android.HCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class S4eDeviceInfoTest
{
	private HCApplication activity;
	private s4eDeviceInfo info;

	@Before
	public void start() throws Exception
	{
		forgetCachedId();
		// setup runs create, start and resume, so HCApplication.getInstance returns this activity
		// by the time info is used.
		activity = Robolectric.buildActivity(HCApplication.class).setup().get();
		info = new s4eDeviceInfo(); // as the game's native side creates it
	}

	/** As a new process would start: without the id kept in memory. */
	private static void forgetCachedId() throws Exception
	{
		// Reads the private static field by name, so renaming it in s4eDeviceInfo breaks every
		// test here.
		Field cache = s4eDeviceInfo.class.getDeclaredField("getDeviceUniqueString_cache");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	@Test
	public void bridgeAnswersOnTheRunningActivity() throws Exception
	{
		assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth(), info.s4eDeviceGetRealWidth());
		assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), info.s4eDeviceGetRealHeight());
		assertEquals("com.jalrorel.game.free.darkages", info.s4eDeviceGetPackageName());
		assertEquals(Build.MANUFACTURER + " " + Build.MODEL, info.s4eDeviceGetSysId());
		assertEquals(Environment.getExternalStorageDirectory().getPath(), info.s4eDeviceGetSdCardPath());
		assertEquals(activity.getExternalFilesDir(null).getPath(), info.s4eDeviceExternalFilesDir());
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("25001");
		// The value set as the SIM operator is what comes back: "25001" in gives "25001" out.
		assertEquals("25001", info.s4eDeviceGetSMSC());
		assertTrue(info.s4eDeviceCheckInternetConnection());

		String id = info.s4eDeviceGetID();
		assertTrue(id.length() > 2);
		assertEquals(id, info.s4eDeviceGetID());
		forgetCachedId();
		// Changing ANDROID_ID after clearing the cache shows that the id is not derived afresh.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
		assertEquals(id, info.s4eDeviceGetID()); // read back from external storage
	}

	@Test
	public void screenSizeFollowsTheOrientation()
	{
		RuntimeEnvironment.setQualifiers("w320dp-h480dp-port");
		assertTrue(info.s4eDeviceGetRealWidth() < info.s4eDeviceGetRealHeight());
		RuntimeEnvironment.setQualifiers("+land");
		assertTrue(info.s4eDeviceGetRealWidth() > info.s4eDeviceGetRealHeight());
	}

	@Test
	public void crcPacksDexLowAndCertificateHigh() throws Exception
	{
		byte[] dex = {1, 2, 3, 4};
		byte[] cert = {9, 8, 7};
		File apk = File.createTempFile("app", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk)))
		{
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(dex);
		}
		PackageInfo pi = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
		pi.applicationInfo.sourceDir = apk.getPath();
		pi.signatures = new Signature[] {new Signature(cert)};
		CRC32 dexCrc = new CRC32();
		dexCrc.update(dex);
		CRC32 certCrc = new CRC32();
		certCrc.update(cert);
		// The expected value has the dex CRC in the low 32 bits and the certificate CRC shifted
		// into the high 32. The shift binds tighter than |, so no parentheses are needed.
		assertEquals(dexCrc.getValue() | certCrc.getValue() << 32, info.s4eDeviceGetCRC());

		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk)))
		{
			zip.putNextEntry(new ZipEntry("other"));
		}
		// Without a classes.dex entry the whole result is 0, the certificate part included.
		assertEquals(0, info.s4eDeviceGetCRC());
	}

	@Test
	public void invalidIdSourcesAreSkipped()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(" ab ");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowWifiInfo wifi = shadowOf(((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo());
		wifi.setMacAddress("aa:bb:cc:dd:ee:ff");
		// The device id " ab " and this ANDROID_ID are both passed over, so the Wi-Fi MAC address
		// is what comes back.
		assertEquals("aa:bb:cc:dd:ee:ff", info.s4eDeviceGetID());
	}

	@Test
	public void utfBytesWithAndWithoutLength()
	{
		byte[] with = s4eDeviceInfo.string2UtfBytes("héllo", true);
		byte[] without = s4eDeviceInfo.string2UtfBytes("héllo", false);
		// "héllo" encodes to 6 bytes, with é taking two, so the prefixed array has 8 bytes and its
		// second byte holds 6. Comparing with[1] as the length works only while the length fits in
		// one byte.
		assertEquals(with.length - 2, without.length);
		assertEquals(without.length, with[1]);
		assertEquals("héllo", s4eDeviceInfo.utfBytes2String(with, true));
		assertEquals("héllo", s4eDeviceInfo.utfBytes2String(without, false));
		// Null input gives an empty string or an empty array, not null.
		assertEquals("", s4eDeviceInfo.utfBytes2String(null, true));
		assertArrayEquals(new byte[0], s4eDeviceInfo.string2UtfBytes(null, false));
	}

	@Test
	public void freeSpaceIsBlocksTimesBlockSize()
	{
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_000_000);
		// The arguments are total, free and available blocks. The expected value uses the
		// available count: 1,000,000 blocks of 4096 bytes is 4,096,000,000, which is past int
		// range.
		assertEquals(1_000_000L * 4096, info.s4eDeviceGetFreeSpace(false));
	}
}
