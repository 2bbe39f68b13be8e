/*
 * Collects device identifiers from several sources and reduces them to one stable string. refresh
 * drives the flow: it optionally reloads cached values from shared preferences, snapshots them,
 * merges ids from a remote content provider and then from the telephony service and system
 * properties, sorts the lists, and writes the cache back only if something changed. getDeviceId
 * then picks the first usable IMEI, else MEID, each joined to the serial with '#', else the
 * fallback id, else the stored random id. The literal "00000000" serves throughout as the "no
 * value" marker, and all state sits in public fields that these methods share.
 */
package app.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Only refresh is synchronized; the other methods read and write the public fields without
 * locking.
 */
public class DeviceIdManager{
    
    /**
     * toHex reaches only the first sixteen entries, because each index is a nibble masked to
     * 0..15, so the letters after 'f' are not produced by the code here.
     */
    public static final char[]  HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f','g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
            'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z' };
    
    /**
     * Held under the "device_ids_lrndid" preference; refresh keeps it set only while no IMEI or
     * MEID is known, and sets it to the fallbackId of that moment.
     */
    public String randomId;
    
    /**
     * Sorted after each refresh; it can hold the marker added by readTelephonyIds for an empty
     * telephony result, which getDeviceId and joinIds skip.
     */
    public ArrayList<String> imeis;
    public ArrayList<String> meids;
    /**
     * Starts as the marker; readTelephonyIds replaces it with manufacturer + model + ro.serialno
     * when all three are non-empty, and the remote provider may set it too.
     */
    public String serial;
    /**
     * Generated as a hex SHA-256 of serial plus 32 random bytes only while it is empty or the
     * marker; otherwise it comes from the cache or the remote provider.
     */
    public String fallbackId;

    /**
     * Content provider URI read by readRemoteProvider; a null or empty value skips the remote
     * step.
     */
    public String remoteUri;
    /**
     * When true, a non-empty remote fallback id that differs from the local one replaces it; when
     * false, the remote one is used only while the local value is still the marker.
     */
    public boolean useRemoteId;

    public Reflector reflector;
    
    public interface IdChangedListener {
    }
    
    public void setIdChangedListener(IdChangedListener l){
    }
    
    /**
     * With these initial values getDeviceId returns the marker until ids are collected, since the
     * lists are empty and randomId is null.
     */
    public DeviceIdManager(String uri, boolean useRid){
        reflector = new Reflector();
        imeis = new ArrayList<String>();
        meids = new ArrayList<String>();
        serial = "00000000";
        fallbackId = serial;
        remoteUri = uri;
        useRemoteId = useRid;
    }
    
    // Sorts an id into the imei or meid list by its length
    public final void classifyId(String id, final ArrayList<String> imeis, final ArrayList<String> meids){
        // Null or empty ids are ignored. Length 15 goes to imeis; lengths 8, 11, 14, 18 and 19 go
        // to meids; any other length is only logged, so a 16-character id is dropped. Ids already
        // present are not added again.
        if(!TextUtils.isEmpty(id)){
            switch(id.length()){
            case 8: 
                if(!meids.contains(id)) meids.add(id);
                break;
            case 11:
                if(!meids.contains(id)) meids.add(id);
                break;
            case 14:
                if(!meids.contains(id)) meids.add(id);
                break;
            case 15:
                if(!imeis.contains(id)) imeis.add(id);
                break;
            case 18:
                if(!meids.contains(id)) meids.add(id);
                break;
            case 19:
                if(!meids.contains(id)) meids.add(id);
                break;
            default:{
                Logger2.logError("DeviceId", "invalid mobile id format "+id);
            }
            }
        }
    }

    /**
     * Order of preference: IMEIs in list order, then MEIDs, then fallbackId, then randomId. For
     * imei X, the result is "X#S" when serial is S, and just "X" while serial is still the marker.
     */
    public String getDeviceId() {
        final int ids = imeis.size();
        if(ids > 0){
            for(int i = 0; i< ids; i++){
                if(!"00000000".equals(imeis.get(i))){
                    if("00000000".equals(serial)){
                        return imeis.get(i);
                    }else{
                        return new StringBuilder(imeis.get(i)).append("#").append(serial).toString();
                    }
                }
            }
        }
        final int meid_s = meids.size();
        if(meid_s > 0){
            for(int i = 0; i<meid_s; i++){
                // MEIDs also skip the fourteen-zero value, the same one readTelephonyIds refuses
                // to add.
                if(!"00000000".equals(meids.get(i)) && !"00000000000000".equals(meids.get(i))){
                    if("00000000".equals(serial)){
                        return meids.get(i);
                    }else{
                        return new StringBuilder(meids.get(i)).append("#").append(serial).toString();
                    }
                }
            }
        }
        
        // Reached only when no usable IMEI or MEID exists; the serial is not appended to these
        // values.
        if(!TextUtils.isEmpty(fallbackId) && !"00000000".equals(fallbackId)) {
            return fallbackId;
        }else if(!TextUtils.isEmpty(randomId) && !"00000000".equals(randomId)){
            return randomId;
        }else {
            return "00000000";
        }
    }

    /**
     * Clears randomId first, so a missing or empty preference leaves it null, which refresh reads
     * as "nothing stored".
     */
    public final void loadRandomId(Context c){
        randomId = null;
        SharedPreferences pf = c.getSharedPreferences("device_ids_cache", Context.MODE_PRIVATE);
        if(pf!=null){
            String r = pf.getString("device_ids_lrndid", null);
            if(!TextUtils.isEmpty(r)) randomId = r;
        }
    }
    
    /**
     * Lists and serial are reset before reading so earlier values do not survive; fallbackId is
     * kept, and a cached value replaces it only while it is empty or the marker. An exception is
     * logged and keeps whatever was read up to that point.
     */
    public final void loadCache(Context c){
        imeis.clear();
        meids.clear();
        serial = "00000000";
        if(TextUtils.isEmpty(fallbackId)) fallbackId = "00000000";
        try{
            SharedPreferences pf = c.getSharedPreferences("device_ids_cache", Context.MODE_PRIVATE);
            if(pf!=null){
                splitIds(pf.getString("device_ids_imeis", null), imeis);
                splitIds(pf.getString("device_ids_meids", null), meids);
                String ss = pf.getString("device_ids_serial", null);
                if(!TextUtils.isEmpty(ss)) serial = ss;
                String fid = pf.getString("device_ids_grndid", null);
                if(!TextUtils.isEmpty(fid) && (TextUtils.isEmpty(fallbackId) || "00000000".equals(fallbackId))) fallbackId = fid;
            }
        }catch(Exception e){
            Logger2.logException(e);
        }
    }
    
    /**
     * A null context does nothing; any exception is logged and skips the remaining steps,
     * including the cache write.
     */
    public synchronized void refresh(Context c, boolean cache) {
        if(c==null) return;
        try{
            // load cached ids
            if(cache) loadCache(c);
            
            // Snapshots are taken after the optional cache load, so the comparison below tells
            // whether collection changed anything relative to the cached state.
            ArrayList<String> imeis_b = new ArrayList<String>(imeis);
            ArrayList<String> meids_b = new ArrayList<String>(meids);
            String serial_b = serial;
            String fallbackId_b = fallbackId;
            
            collectIds(c);
            
            // Sorting makes the order independent of the order of discovery, so the equality test
            // and the "first" entry chosen by getDeviceId stay the same across runs.
            if(!imeis.isEmpty()) Collections.sort(imeis);
            if(!meids.isEmpty()) Collections.sort(meids);
            
            boolean modified = !imeis_b.equals(imeis) || !meids_b.equals(meids) || !serial_b.equals(serial) || !fallbackId_b.equals(fallbackId);
            if(modified) saveCache(c);
            
            loadRandomId(c);
            
            // With hardware ids present the stored random id is cleared; without them a missing
            // random id is set to the current fallbackId, so that value persists on its own.
            if(imeis.size()>0 || meids.size()>0){
                if(randomId!=null){
                    saveRandomId(c, null);
                }
            }else{
                if(randomId==null){
                    saveRandomId(c, fallbackId);
                }
            }
            
        }catch(Exception e){
            Logger2.logException(e);
        }
    }

    /**
     * apply() writes asynchronously; the lists go through joinIds, so marker entries are not
     * stored.
     */
    public final void saveCache(Context c) {
        SharedPreferences p = c.getSharedPreferences("device_ids_cache", Context.MODE_PRIVATE);
        if(p!=null){
            SharedPreferences.Editor pe = p.edit();
            if(pe!=null){
                pe.putString("device_ids_imeis", joinIds(imeis));
                pe.putString("device_ids_meids", joinIds(meids));
                pe.putString("device_ids_serial", serial);
                pe.putString("device_ids_grndid", fallbackId);
                pe.apply();
            }
        }
    }

    /**
     * Each id is wrapped in '|' separators: ["a","b"] gives "|a|b|", and a list holding only the
     * marker gives "|". A null or empty list gives "". splitIds reverses the format.
     */
    public final String joinIds(final ArrayList<String> ids){
        try{
            if(ids==null || ids.size()<=0) return "";
            StringBuilder sb = new StringBuilder();
            for(String id: ids){
                if(!TextUtils.isEmpty(id) && !"00000000".equals(id)){
                    sb.append("|");
                    sb.append(id);
                }
            }
            sb.append("|");
            return sb.toString();
        }catch(Exception e){
            
        }
        return "";
    }
    
    /**
     * A null id is stored as null, which SharedPreferences handles as removing the key.
     */
    public final void saveRandomId(Context c, String id){
        randomId = id;
        SharedPreferences p = c.getSharedPreferences("device_ids_cache", Context.MODE_PRIVATE);
        if(p!=null){
            SharedPreferences.Editor pe = p.edit();
            if(pe!=null){
                pe.putString("device_ids_lrndid", randomId);
                pe.apply();
            }
        }
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first: 0x3A gives "3a". The mask
     * after the shift keeps negative bytes in range, so 0xF0 gives "f0". A null array gives "".
     */
    public final String toHex(final byte[] bts){
        if(bts!=null){
            StringBuilder sb = new StringBuilder(2*bts.length);
            for (int i = 0; i < bts.length; i++) {
                sb.append(HEX_DIGITS[(bts[i] >> 4) & 0x0f]);
                sb.append(HEX_DIGITS[bts[i] & 0x0f]);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Splits on '|' and drops empty pieces, so "|a|b|" yields a and b. Order is kept, and ids
     * already in target are skipped.
     */
    public final void splitIds(String input, ArrayList<String> target){
        if(!TextUtils.isEmpty(input) && target!=null){
            String[] sps = input.split("\\|", 0);
            if(sps!=null){
                for(String ss : sps){
                    if(!TextUtils.isEmpty(ss) && !target.contains(ss)){
                        target.add(ss);
                    }
                }
            }
        }
    }

    /**
     * The remote step runs first, so its serial and fallback id are set before readTelephonyIds,
     * which may overwrite serial and creates a fallback id only while none is set.
     */
    public final void collectIds(Context c) {
        //get remote imeis/serial/fallbackId
        readRemoteProvider(c);
        //get telephony imeis/serial
        readTelephonyIds(c);
    }
    
    public final void readTelephonyIds(Context c) {
        if(c==null) return;
        try{
            Object tm = c.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm!=null){
                // A null result, for example when the method is missing and the Reflector returns
                // null, or a count below 1, is treated as one slot.
                Integer phoneCount = (Integer)reflector.invokeMethod(TelephonyManager.class, tm, "getPhoneCount", (Class<?>)null, (Object)null);
                int phc;
                if(phoneCount==null || (phc = phoneCount)<1) phc = 1;
                int loop = 0;
                for(loop = 0; loop< phc; loop++){
                    // Each slot is read, then the call without a slot index; an empty result adds
                    // the marker once.
                    String imei = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getImei", int.class, loop);
                    if(TextUtils.isEmpty(imei)) imei = "00000000";
                    if(!imeis.contains(imei)) imeis.add(imei);
                }
                String imei = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getImei", null, null);
                if(TextUtils.isEmpty(imei)) imei = "00000000";
                if(!imeis.contains(imei)) imeis.add(imei);

                for(loop = 0; loop< phc; loop++){
                    String meid = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getMeid", int.class, loop);
                    if(!TextUtils.isEmpty(meid) && !meids.contains(meid) && !"00000000000000".equals(meid)) meids.add(meid);
                }
                String meid = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getMeid", null, null);
                if(!TextUtils.isEmpty(meid) && !meids.contains(meid) && !"00000000000000".equals(meid)) meids.add(meid);

                
                // getDeviceId can return either an IMEI or a MEID, so classifyId sorts each result
                // by length.
                for(loop = 0; loop< phc; loop++){
                    imei = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getDeviceId", int.class, loop);
                    classifyId(imei, imeis, meids);
                }
                String id = (String)reflector.invokeMethod(TelephonyManager.class, tm, "getDeviceId", null, null);
                classifyId(id, imeis, meids);
            }
            String manufacturer = (String) reflector.getFieldValue(Build.class, Build.class, "MANUFACTURER");
            String model = (String) reflector.getFieldValue(Build.class, Build.class, "MODEL");
            // If the class is not found, clz is null for both arguments, invokeMethod returns
            // null, and serial stays unchanged.
            Class<?> clz = reflector.findClass("android.os.SystemProperties");
            String key = "ro.serialno";
            String serial_o = (String) reflector.invokeMethod(clz, clz, "get", String.class, key);
            // Example: manufacturer "M", model "D" and ro.serialno "S" give the serial "MDS".
            if(!TextUtils.isEmpty(manufacturer) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(serial_o)){
                serial = new StringBuilder(manufacturer).append(model).append(serial_o).toString();
            }
            // The random salt makes each generated value different, even for the same serial, so
            // the id stays stable only through the cache.
            if("00000000".equals(fallbackId) || TextUtils.isEmpty(fallbackId)){
                byte[] salt = new byte[32];
                SecureRandom random = new SecureRandom();
                random.nextBytes(salt);
                try{
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    md.update(serial.getBytes("UTF-8"));
                    md.update(salt);
                    byte[] digest = md.digest();
                    fallbackId = toHex(digest);
                }catch(Exception ex){
                    ex.printStackTrace();
                    fallbackId = toHex(salt);
                }
            }
        }catch(Exception e){
            Logger2.logException(e);
        }
    }
    
    /**
     * Reads only the first row and looks up columns by fixed names; the cursor is closed in
     * finally even when an exception is logged.
     */
    public final void readRemoteProvider(Context c) {
        if(TextUtils.isEmpty(remoteUri)) return;
        Cursor cr = null;
        try{
            Logger2.logVerbose("DeviceId", "updateFromRemote:"+remoteUri);
            ContentResolver cResolver = c.getContentResolver();
            cr = cResolver.query(Uri.parse(remoteUri), null, null, null, null);
            if(cr!=null && cr.moveToNext()){
                String ids = cr.getString(cr.getColumnIndex("device_ids_imeis"));
                // Remote ids are merged into the existing lists rather than replacing them.
                splitIds(ids, imeis);
                ids = cr.getString(cr.getColumnIndex("device_ids_meids"));
                splitIds(ids, meids);
                String remoteSerial = cr.getString(cr.getColumnIndex("device_ids_serial"));
                
                if(!TextUtils.isEmpty(remoteSerial)) {
                    serial = remoteSerial;
                }
                if(useRemoteId){
                    String remoteFallbackId = cr.getString(cr.getColumnIndex("device_ids_grndid"));
                    if(!TextUtils.isEmpty(remoteFallbackId) && !remoteFallbackId.equals(fallbackId)){
                        String oldFallbackId = fallbackId;
                        fallbackId = remoteFallbackId;
                        "00000000".equals(oldFallbackId);
                    }
                }else{
                    if("00000000".equals(fallbackId)){
                        String remoteFallbackId = cr.getString(cr.getColumnIndex("device_ids_grndid"));
                        if(!TextUtils.isEmpty(remoteFallbackId)){
                            fallbackId = remoteFallbackId;
                        }
                    }
                }
            }else{
                Logger2.logVerbose("DeviceId", "cr is null:");
            }
        }catch(Exception e){
            Logger2.logException(e);
        }finally{
            if(cr!=null) cr.close();;
        }
    }
    
    /**
     * Each helper returns null on any failure instead of throwing, so callers must check their
     * results.
     */
    public static class Reflector {

        public Reflector() {
        }

        /**
         * When clazz is null, the class comes from target, or is target itself if target is a
         * Class, which allows static fields to be read. Only fields declared directly on that
         * class are found, not inherited ones.
         */
        @SuppressWarnings("unchecked")
        public final <T> T getFieldValue(Class<?> clazz, Object target, String name) {
            if(target==null || name==null) return null;

            if(clazz==null){
                if(target instanceof Class){
                    clazz = (Class<?>)target;
                }else{
                    clazz = target.getClass();
                }
            }
            T result = null;
            try{
                Field field = clazz.getDeclaredField(name);
                if(field!=null){
                    field.setAccessible(true);
                    result = (T)field.get(target);
                }
            }catch(Exception e){
                
            }
            return result;
        }
        
        /**
         * Supports methods with zero or one parameter: a null type selects the no-argument method
         * and ignores arg0. Only methods declared on clazz are found; null is returned on failure
         * or for a void method.
         */
        @SuppressWarnings("unchecked")
        public final <T> T invokeMethod(Class<?> clazz, Object target, String mtd, Class<?> type, Object arg0) {
            if(target==null || mtd==null) return null;

            if(clazz==null) {
                if(target instanceof Class){
                    clazz = (Class<?>)target;
                }else{
                    clazz = target.getClass();
                }
            }
            Object result = null;
            try{
                Method method = null;
                if(type==null){
                    method = clazz.getDeclaredMethod(mtd);
                }else{
                    method = clazz.getDeclaredMethod(mtd, type);
                }
                if(method!=null){
                    method.setAccessible(true);
                    if(type==null){
                        result = method.invoke(target);
                    }else{
                        result = method.invoke(target, arg0);
                    }
                }
            }catch(Exception e){
                
            }
            return (T) result;
        }
        
        /**
         * A null or empty name, or any exception from Class.forName, gives null.
         */
        public final Class<?> findClass(String className){
            Class<?> result = null;
            if(!TextUtils.isEmpty(className)){
                try{
                    result = Class.forName(className);
                }catch(Exception e){
                    
                }
            }
            return result;
        }

    }
}
