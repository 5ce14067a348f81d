/*
 * Keeps the car-listing reference lists (makes, cities, colors, cylinders, fuel types and so on)
 * in memory and saves each one as a JSON string in preferences under a fixed key. The data comes
 * either from the bundled raw resource on first run (copyToDataBase, then readSiteDataFromRaw,
 * then updateSiteDataObject) or from the server through updateFromNet. updateSiteDataObject
 * replaces all thirteen lists, writes them to preferences and sets the isDatabaseCreatedV19 flag,
 * so later copyToDataBase calls skip the raw load. getSiteDataList serves the in-memory list when
 * it has entries and otherwise deserializes the stored JSON.
 */
package com.eltaren.dealersApp.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.SiteData;
import com.eltaren.dealersApp.models.TAdds;
import com.eltaren.dealersApp.models.TCity;
import com.eltaren.dealersApp.models.TColor;
import com.eltaren.dealersApp.models.TCylinder;
import com.eltaren.dealersApp.models.TDrivetrainType;
import com.eltaren.dealersApp.models.TEngineSize;
import com.eltaren.dealersApp.models.TFuelType;
import com.eltaren.dealersApp.models.TGeneralType;
import com.eltaren.dealersApp.models.TMake;
import com.eltaren.dealersApp.models.TStructured;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SiteDataController {


    /**
     * Each list starts empty and is replaced wholesale by updateSiteDataObject; until then
     * getSiteDataList falls back to the copy in preferences.
     */
    private List<TMake> makeList = new ArrayList<>();
    private List<TDrivetrainType> drivetrainTypeList = new ArrayList<>();
    private List<TAdds> carOptionsList = new ArrayList<>();
    private List<TCity> cityList = new ArrayList<>();
    private List<TColor> colorList = new ArrayList<>();
    private List<TCylinder> cylinderList = new ArrayList<>();
    private List<TStructured> structuredList = new ArrayList<>();
    private List<TEngineSize> engineSizeList = new ArrayList<>();
    private List<TFuelType> fuelTypeList = new ArrayList<>();
    private List<TGeneralType> doorsList = new ArrayList<>();
    private List<TGeneralType> engineTypeList = new ArrayList<>();
    private List<TGeneralType> gearSpeedList = new ArrayList<>();
    private List<TGeneralType> seatsList = new ArrayList<>();

    /**
     * A null payload, or one with null or empty makes, returns before anything is touched, so it
     * never overwrites existing lists, preferences or the flag.
     */
    void updateSiteDataObject(SiteData siteData) {
        if (siteData == null || siteData.getMakes() == null || siteData.getMakes().isEmpty())
            return;

        // The photo limit is stored before the try block, so it is kept even if a later
        // serialization fails.
        MainApplication.getInstance().sMyPrefs.max_upload_photos().put(siteData.getMax_upload_photos());

        // Only a non-empty heights collection is saved, as its toString form; an empty one leaves
        // the previous stored value in place.
        if (siteData.getThumbsListHeights().size() > 0)
            MainApplication.getInstance().sMyPrefs.thumbsListHeights().put(siteData.getThumbsListHeights().toString());

        long before = System.currentTimeMillis();
        ObjectMapper objectMapper = new ObjectMapper();
        try {

            // Each structured entry gets its list position as id (first 0, second 1, ...), and
            // this runs before both the field assignment and the JSON write, so both copies carry
            // the ids.
            for (int i = 0; i < siteData.getPostStructuredData().size(); i++) {
                siteData.getPostStructuredData().get(i).setId(i);
            }

            // The fields point at the SiteData's own lists, and getSiteDataList hands out these
            // same instances.
            makeList = siteData.getMakes();
            cityList = siteData.getCities();
            structuredList = siteData.getPostStructuredData();
            carOptionsList = siteData.getCar_options();
            colorList = siteData.getColors();
            cylinderList = siteData.getCylinders();
            drivetrainTypeList = siteData.getDrivetrainTypes();
            engineSizeList = siteData.getEngineSizes();
            fuelTypeList = siteData.getFuel_type();
            doorsList = siteData.getDoors();
            engineTypeList = siteData.getEngineType();
            seatsList = siteData.getSeats();
            gearSpeedList = siteData.getGearSpeed();

            // Each list is written under the key constant that getSiteDataList later uses to read
            // it back with the element class.
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getMakes, objectMapper.writeValueAsString(siteData.getMakes()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getCarOptions, objectMapper.writeValueAsString(siteData.getCar_options()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getCities, objectMapper.writeValueAsString(siteData.getCities()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getColors, objectMapper.writeValueAsString(siteData.getColors()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getCylinders, objectMapper.writeValueAsString(siteData.getCylinders()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getDrivetrainTypes, objectMapper.writeValueAsString(siteData.getDrivetrainTypes()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getEngineSizes, objectMapper.writeValueAsString(siteData.getEngineSizes()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getFuelType, objectMapper.writeValueAsString(siteData.getFuel_type()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getPostStructuredData, objectMapper.writeValueAsString(siteData.getPostStructuredData()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getDoors, objectMapper.writeValueAsString(siteData.getDoors()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getEngineType, objectMapper.writeValueAsString(siteData.getEngineType()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getSeats, objectMapper.writeValueAsString(siteData.getSeats()));
            Utils.addStringPreferences(MainApplication.getInstance(), siteData_getGearSpeed, objectMapper.writeValueAsString(siteData.getGearSpeed()));


        } catch (JsonProcessingException e1) {
            // A serialization failure stops the remaining writes, but the lists already assigned
            // stay, and the flag below is still set.
            e1.printStackTrace();
        }

        long total = System.currentTimeMillis() - before;
        Log.i("istedata", "realm take:" + total);
        // Set after every call that gets past the early return, whether or not the writes
        // succeeded.
        MainApplication.getInstance().sMyPrefs.isDatabaseCreatedV19().put(true);
    }


    /**
     * Runs the bundled load at most until the flag is set: if it is already true it returns at
     * once. Any exception is reported to Crashlytics before the data wipe below.
     */
    public void copyToDataBase() {
        try {
            if (MainApplication.getInstance().sMyPrefs.isDatabaseCreatedV19().get())
                return;
            long before = System.currentTimeMillis();
            readSiteDataFromRaw();
            long total = System.currentTimeMillis() - before;
            Log.i("istedata", "realm take:" + total);
            // Set here as well, so a raw resource that parses but has no makes still counts as
            // done.
            MainApplication.getInstance().sMyPrefs.isDatabaseCreatedV19().put(true);
        } catch (Exception t) {
            t.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(t);
            // Loading the bundled data failed: wipe the app data so the next start begins clean
            try {
                ((ActivityManager) MainApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Reads R.raw.data into one buffer sized by available(), closes the stream in finally, then
     * parses the bytes into SiteData and passes the result to updateSiteDataObject.
     */
    void readSiteDataFromRaw() {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = MainApplication.getInstance().getResources().openRawResource(R.raw.data);
            buffer = new byte[inputStream.available()];
            while (inputStream.read(buffer) != -1) ;
        } catch (Exception e) {
            // A read error is only logged and reported; the parse step below still runs with
            // whatever buffer holds.
            Log.e("Tag", e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON fields are skipped instead of failing the whole parse, so extra fields in
        // the resource are tolerated.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            SiteData siteData = mapper.readValue(buffer, SiteData.class);
            updateSiteDataObject(siteData);
        } catch (IOException e) {
            // A parse failure is only printed; updateSiteDataObject is not called, and
            // copyToDataBase still returns normally and sets its flag.
            e.printStackTrace();
        }

    }


    /**
     * Requests site data from the server; the handler builds a SiteData through the TypeReference,
     * and any non-null result goes through the same update path as the bundled data.
     */
    public void updateFromNet() {
        EltarenRestClient.getDataSite(new RequestJsonHandler<SiteData>(new TypeReference<SiteData>() {
        }) {
            @Override
            public void onResponse(SiteData siteData) {
                super.onResponse(siteData);
                // Null responses are dropped here; a response with no makes is dropped by
                // updateSiteDataObject itself.
                if (siteData != null)
                    updateSiteDataObject(siteData);
            }
        });
    }

    /**
     * Preference keys; each one also chooses which in-memory field getSiteDataList checks first.
     */
    public static final String siteData_getMakes = "siteData_getMakes";
    public static final String siteData_getCarOptions = "siteData_getCarOptions";
    public static final String siteData_getCities = "siteData_getCities";
    public static final String siteData_getColors = "siteData_getColors";
    public static final String siteData_getCylinders = "siteData_getCylinders";
    public static final String siteData_getPostStructuredData = "siteData_getPostStructuredData";
    public static final String siteData_getDrivetrainTypes = "siteData_getDrivetrainTypes";
    public static final String siteData_getEngineSizes = "siteData_getEngineSizes";
    public static final String siteData_getFuelType = "siteData_getFuelType";
    public static final String siteData_getDoors = "siteData_getDoors";
    public static final String siteData_getEngineType = "siteData_getEngineType";
    public static final String siteData_getGearSpeed = "siteData_getGearSpeed";
    public static final String siteData_getSeats = "siteData_getSeats";

    // Returns the in-memory list for the key if filled, otherwise the copy stored in preferences
    public <T> List<T> getSiteDataList(String key, Class<T> tClass) {

        // Only the field matching the key is checked, and a null or empty field falls through to
        // preferences. For example, key siteData_getCities with an empty cityList reads the stored
        // cities JSON. The cast is unchecked and tClass is ignored on this path, so the caller
        // must pass the element class that matches the key.
        if (key.equals(siteData_getCities) && cityList != null && !cityList.isEmpty())
            return (List<T>) cityList;

        if (key.equals(siteData_getPostStructuredData) && structuredList != null && !structuredList.isEmpty())
            return (List<T>) structuredList;

        if (key.equals(siteData_getCarOptions) && carOptionsList != null && !carOptionsList.isEmpty())
            return (List<T>) carOptionsList;

        if (key.equals(siteData_getColors) && colorList != null && !colorList.isEmpty())
            return (List<T>) colorList;

        if (key.equals(siteData_getCylinders) && cylinderList != null && !cylinderList.isEmpty())
            return (List<T>) cylinderList;

        if (key.equals(siteData_getMakes) && makeList != null && !makeList.isEmpty())
            return (List<T>) makeList;

        if (key.equals(siteData_getDrivetrainTypes) && drivetrainTypeList != null && !drivetrainTypeList.isEmpty())
            return (List<T>) drivetrainTypeList;

        if (key.equals(siteData_getEngineSizes) && engineSizeList != null && !engineSizeList.isEmpty())
            return (List<T>) engineSizeList;

        if (key.equals(siteData_getFuelType) && fuelTypeList != null && !fuelTypeList.isEmpty())
            return (List<T>) fuelTypeList;


        if (key.equals(siteData_getDoors) && doorsList != null && !doorsList.isEmpty())
            return (List<T>) doorsList;

        if (key.equals(siteData_getEngineType) && engineTypeList != null && !engineTypeList.isEmpty())
            return (List<T>) engineTypeList;

        if (key.equals(siteData_getGearSpeed) && gearSpeedList != null && !gearSpeedList.isEmpty())
            return (List<T>) gearSpeedList;

        if (key.equals(siteData_getSeats) && seatsList != null && !seatsList.isEmpty())
            return (List<T>) seatsList;


        // Builds a List of tClass from the stored JSON. A null preference value or a parse error
        // gives a new empty list, so the method never returns null, and the result is not stored
        // back into the fields.
        List<T> tList = null;
        ObjectMapper objectMapper = new ObjectMapper();
        String data = Utils.getStringPreferences(MainApplication.getInstance(), key);
        if (data != null) {

            try {
                tList = objectMapper.readValue(data, objectMapper.getTypeFactory().constructCollectionType(List.class, tClass));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (tList == null)
            tList = new ArrayList<>();

        return tList;

    }

}
