/*
 * Wraps Android location services and the platform Geocoder behind a single instance that keeps
 * the application context. getLocation checks that some location provider is on, then picks a
 * last-known fix. It takes the network provider's fix when a network is connected; otherwise it
 * uses the best enabled provider when GPS is on; as a last step it tries any enabled provider. No
 * fresh location updates are requested, so the result can be stale or null. getLocationAddress
 * turns such a fix into a display name and an ISO country code through reverse geocoding.
 */
package com.bellatix.iaudio.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import java.util.List;
import java.util.Locale;

@SuppressLint("MissingPermission")
public class LocationAndGeocoderUtil {

    private final Context mContext;
    /**
     * Created on the first getInstance call and reused afterwards; the context passed on any later
     * call is ignored.
     */
    private static LocationAndGeocoderUtil mInstance;

    private LocationAndGeocoderUtil(Context context) {
        this.mContext = context;
    }

    public static LocationAndGeocoderUtil getInstance(Context context) {
        if (mInstance == null) {
            // Storing the application context rather than the caller's context keeps an Activity
            // from being held by the static instance.
            mInstance = new LocationAndGeocoderUtil(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Uses the context argument rather than mContext. Returns true only when there is an active
     * network that reports itself available, and false when no network is active.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }


    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    public boolean isLocationProviderEnabled() {
        boolean result = false;
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // A missing system service is treated as all providers being off.
        if (locationManager == null) {
            return false;
        }
        Log.d("gy", "GPS isProviderEnabled: " + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        Log.d("gy", "NET isProviderEnabled: " + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // Either the GPS or the network provider being enabled is enough; the two Log lines above
        // query the same states again only for logging.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            result = true;
        }
        return result;
    }


    /**
     * Returns a two-element array: index 0 is a display name and index 1 the ISO country code from
     * the geocoder. Both start empty and stay empty unless isDetail is true and an address is
     * found. Any exception, including one from a null location or an unavailable geocoder, is
     * logged and leaves whatever was already set.
     */
    public String[] getLocationAddress(Location location, boolean isDetail) {
        String name = "";
        String countryCode = "";
        String[] nameCountryCodeArray = {name, countryCode};
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = null;
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Log.i("gy", "getLocationAddress addresses.size: " + addresses.size());
            Address address = null;
            // At most one result was requested, so the loop normally sees a single address; it
            // keeps the last non-null entry.
            for (Address ads : addresses) {
                if(ads != null) {
                    address = ads;
                }
            }
            if (address != null) {
                Log.i("gy", "getLocationAddress Geocoder: " + address.toString());
                if (isDetail) {
                    String featureName = "";//地点名称 如：xx 小区门口
                    String locality = "";
                    String adminArea = "";
                    //中国城市的话：城市，州/省，国家
                    //美国：社区/村镇，州，国家
                    if (address.getFeatureName() != null && !address.getFeatureName().equals("null")) {
                        featureName = address.getFeatureName();
                    }
                    if (address.getLocality() != null && !address.getLocality().equals("null")) {
                        locality = address.getLocality();
                    }
                    if (address.getAdminArea() != null && !address.getAdminArea().equals("null")) {
                        adminArea = address.getAdminArea();
                    }
                    if (address.getCountryName() != null && !address.getCountryName().equals("null")) {
                        // Despite its name, countryCode receives the country's full name here,
                        // while the code itself goes into index 1.
                        countryCode = address.getCountryName();
                    }
                    nameCountryCodeArray[1] = address.getCountryCode();
                    Log.i("gy", "getLocationAddress countryCode: " +  address.getCountryCode());

                    // For example, feature Main St, locality Springfield, admin area Illinois and
                    // country United States give Main St,Springfield,Illinois,United States;
                    // missing parts leave empty slots between the commas.
                    String append = featureName + "," + locality + "," + adminArea
                            + "," + countryCode;
                    if (address.getCountryCode().equals("CN")) {// 仅中文 适用 中国
                        // For Chinese addresses the parts are joined largest to smallest with no
                        // separators: country, province, city, then place.
                        append = countryCode + adminArea + locality + featureName;
                    }
                    Log.d("gy", "getLocationAddress append: " + append);
                    nameCountryCodeArray[0] = address.getAddressLine(0);
                    Log.d("gy", "getLocationAddress locationName: " + nameCountryCodeArray[0]);
                    // The geocoder's first address line is preferred and is replaced by the
                    // composed string only when it is shorter than six characters; for example, a
                    // four-character line is dropped.
                    if (nameCountryCodeArray[0].length() < 6) {
                        nameCountryCodeArray[0] = append;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("gye", "getLocationAddress Exception: " + e.getMessage());
        }
        return nameCountryCodeArray;
    }


    @SuppressLint("LongLogTag")
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    public Location getLocation(LocationManager locationManager, Criteria criteria) {
        Location location = null;
        try {
            if (mContext == null) {
                Log.e("gy", "getLocation mContext == null");
                return null;
            }
            if (!isLocationProviderEnabled()) {
                Log.e("gy", "getLocation isLocationProviderEnabled == false");
                return null;
            }
            // The default manager and criteria are built only when both arguments are null; if
            // just one is given, the other stays as passed.
            if (locationManager == null && criteria == null) {
                locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                criteria = new Criteria();
                // Below Android 12 (API 31) the defaults ask for fine accuracy with altitude and
                // bearing; from 31 on they ask for coarse accuracy and low power.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    Log.e("gy", "Build.VERSION.SDK_INT < 31");
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);//精确度 高
                    criteria.setAltitudeRequired(true);//要求海拔
                    criteria.setBearingRequired(true);//要求方向
                    criteria.setCostAllowed(true);//费用开销
                    criteria.setPowerRequirement(Criteria.POWER_MEDIUM);//电池耗电等级
                } else {
                    Log.e("gy", "Build.VERSION.SDK_INT >= 31");
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);// 低精度的
                    criteria.setAltitudeRequired(false);// 不要求海拔信息
                    criteria.setBearingRequired(false);// 不要求方位信息
                    criteria.setCostAllowed(true);// 允许有花费
                    criteria.setPowerRequirement(Criteria.POWER_LOW);// 低功耗
                }
            }
            //有网络时优先用网络定位
            if (isNetworkConnected(mContext)) {
                location = getLocationByNetwork();
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                String mProvider = locationManager.getBestProvider(criteria, true);
                location = locationManager.getLastKnownLocation(mProvider);
                if (location == null) {
                    location = getLocationByNetwork();
                }
            } else {
                location = getLocationByNetwork();
            }
            // As a last resort, every enabled provider is asked in list order, and the last one
            // with a non-null fix wins, not the first.
            if (location == null) {
                List<String> providers = locationManager.getProviders(true);
                for (String provider : providers) {
                    Location lastLocation = locationManager.getLastKnownLocation(provider);
                    if (lastLocation == null) {
                        continue;
                    }
                    location = lastLocation;
                }
            }
        } catch (Exception e) {
            Log.e("gy", "getLocation Exception: " + e.getMessage());
        }
        Log.d("gy", "getLocation location: " + location);
        return location;
    }

    @SuppressLint({"MissingPermission", "LongLogTag"})
    private Location getLocationByNetwork() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            Log.e("gy", "LocationUtils2: " + e.getMessage());
        }
        Log.e("gy", "getLocationByNetwork location: " + location);
        return location;
    }


}
