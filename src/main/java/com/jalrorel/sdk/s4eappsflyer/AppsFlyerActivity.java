/*
 * Connects AppsFlyer install and event tracking to an activity's lifecycle and provides
 * s4e-prefixed methods to start the tracker, switch debug logging and report custom or purchase
 * events. onCreate sets up the library with the static DEV_KEY and records a launch, and onResume
 * records a launch each time it runs. s4eAppsFlyerStartTracker replaces DEV_KEY and repeats that
 * setup through LoaderActivity.m_Activity. The event methods build a key/value map and send it
 * with that activity's application context.
 */
package com.jalrorel.sdk.s4eappsflyer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerActivity extends AbstractActivityEventListener {

  private static final String TAG = AppsFlyerActivity.class.getSimpleName();

  // TODO: put your android dev key
  static String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
  /**
   * Per instance and set only by s4eAppsFlyerStartTracker, so the setup in onCreate leaves it
   * false.
   */
  private boolean isTrackerInited = false;

  public Activity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.v(TAG, "!!! AppsFlyer onCreate called");
    super.onCreate(savedInstanceState);
    activity = HCApplication.getInstance();

    AppsFlyerLib.getInstance().init(DEV_KEY, null, activity.getApplicationContext());

    AppsFlyerLib.getInstance().startTracking(activity.getApplication());
    AppsFlyerLib.getInstance().trackAppLaunch(activity.getApplication(), DEV_KEY);
  }

  @Override
  public void onResume(){
    Log.v(TAG, "!!! AppsFlyer onResume called");
    super.onResume();
    AppsFlyerLib.getInstance().trackAppLaunch(activity.getApplication(), DEV_KEY);
  }

  public void s4eAppsFlyerStartTracker(String appsflyrdevKey, String ignoreKey1)
  {
    // Once the flag is set, later calls do nothing, so a second dev key passed here is ignored.
    if(!isTrackerInited) {
      Log.i(TAG, "!!! s4eAppsFlyerStartTracker");
      DEV_KEY = appsflyrdevKey;
      AppsFlyerLib.getInstance().init(DEV_KEY, null, LoaderActivity.m_Activity.getApplicationContext());
      AppsFlyerLib.getInstance().startTracking(LoaderActivity.m_Activity.getApplication());
      AppsFlyerLib.getInstance().trackAppLaunch(LoaderActivity.m_Activity.getApplication(), DEV_KEY);
      isTrackerInited = true;
    }
  }

  public void s4eAppsFlyerSetDebug(boolean enabled)
  {
    Log.i(TAG, "!!! s4eAppsFlyerSetDebug");
    AppsFlyerLib.getInstance().setDebugLog(enabled);
  }

  public void s4eAppsFlyerResume()
  {
  }

  // Event parameters are passed as "key1=value1,key2=value2"
  public void s4eAppsFlyerTrackEvent(String EventName, String EventParamsStr)
  {
    Log.i(TAG, "!!! s4eAppsFlyerTrackEvent");
    Map<String, Object> eventValue = new HashMap<String, Object>();

    // "level=3,mode=hard" gives {level=3, mode=hard}, and "a=b=c" stores a→b because only the
    // first two parts are read. "key=" splits to one part and is dropped, as is any entry without
    // '='. An empty string gives an empty map. All values stay strings.
    String[] eventParams = EventParamsStr.split(",");
    for (String eventParam : eventParams) {
        String[] keyValue = eventParam.split("=");
        if(keyValue.length >= 2) {
          Log.i(TAG, "!!! s4eAppsFlyerTrackEvent_platform - "+keyValue[0]+" with value "+keyValue[1]);
          eventValue.put(keyValue[0], keyValue[1]);
        }
    }

    AppsFlyerLib.getInstance().trackEvent(LoaderActivity.m_Activity.getApplicationContext(), EventName, eventValue);
  }

  public void s4eAppsFlyerTrackPurchaseEvent(String packageName, String packageType, String packagePriceAmount, String packageCurrencyCode, int packageQuantity)
  {
    Log.i(TAG, "!!! s4eAppsFlyerTrackPurchaseEvent");

    Map<String, Object> eventValue = new HashMap<String, Object>();
    // The price goes in as the string it arrived as, while the quantity is boxed as an Integer.
    eventValue.put("af_revenue",packagePriceAmount);
    eventValue.put("af_content_type",packageType);
    eventValue.put("af_content_id",packageName);
    eventValue.put("af_currency", packageCurrencyCode);
    eventValue.put("af_quantity", packageQuantity);

    AppsFlyerLib.getInstance().trackEvent(LoaderActivity.m_Activity.getApplicationContext(), AFInAppEventType.PURCHASE, eventValue);
  }
}
