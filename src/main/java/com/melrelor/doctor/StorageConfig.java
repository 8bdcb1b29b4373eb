/*
 * Keeps string settings in a Properties file inside a private folder of the same name, and defines
 * fixed folders under YTX on external storage. Each change loads the whole file, edits it in
 * memory and saves it all back. saveProperties writes a temporary file, syncs it and renames it
 * over the real one, so the real file is replaced only after the new content is fully written.
 */
package com.melrelor.doctor;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class StorageConfig {

    private static StorageConfig instance;

    private static final String configDirName = "temp_object_config";

    private Context context;
    /**
     * Computed once when the class loads; each path ends with a separator so file names can be
     * appended directly.
     */
    public static final String imageDir = Environment
            .getExternalStorageDirectory() + File.separator + "YTX"
            + File.separator + "ytx_img" + File.separator;

    public static final String temporaryDir = Environment.getExternalStorageDirectory() + File.separator + "YTX" + File.separator + "temporary" + File.separator;

    public static final String cacheDir = Environment
            .getExternalStorageDirectory() + File.separator + "YTX" + File.separator + "cache" + File.separator;

    public static StorageConfig getInstance(Context context) {
        if (instance == null) {
            instance = new StorageConfig();
            // Later calls return this instance with the first context, ignoring their argument.
            instance.context = context;
        }
        return instance;
    }

    private void saveProperties(Properties properties) {
        FileOutputStream outStream = null;
        File configFile;
        try
        {
            // getDir creates the folder if needed; the file inside it carries the same name.
            File dir = context.getDir(configDirName , Context.MODE_PRIVATE);
            configFile = new File(dir , configDirName);
            File tempFile = new File(dir , configDirName + ".tmp");

            outStream = new FileOutputStream(tempFile);
            properties.store(outStream, null);
            outStream.flush();
            outStream.getFD().sync();
            outStream.close();
            // A failed rename is caught below and only printed, so the old file stays and the
            // change is lost without notice.
            if (!tempFile.renameTo(configFile)) {
                throw new java.io.IOException("rename failed");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // outStream is null when getDir or the constructor failed, and already closed after a
            // normal write; either way nothing is thrown out.
            try
            {
                outStream.close();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    public String getProperty(String key) {
        String tempString = null;
        Properties properties = loadProperties();
        if (properties != null) {
            tempString = properties.getProperty(key);
        }
        return tempString;
    }

    /**
     * Never returns null: a missing or unreadable file yields an empty Properties, or whatever
     * loaded before the failure, so getProperty returns null for absent keys.
     */
    public Properties loadProperties() {
        Properties properties = new Properties();
        FileInputStream inputStream = null;
        File configFile;
        try
        {
            File dir = context.getDir(configDirName , Context.MODE_PRIVATE);
            configFile = new File(dir.getPath() + File.separator + configDirName);
            inputStream = new FileInputStream(configFile);
            properties.load(inputStream);
        }
        catch (Exception e)
        {
            try {
                inputStream.close();
            } catch (Exception e2) {
            }
            return properties;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {}
        }
        return properties;
    }

    public void setProperty(String key, String value)
    {
        Properties properties = loadProperties();
        // A null key or value makes Properties throw NullPointerException here, before anything is
        // saved.
        properties.setProperty(key, value);
        saveProperties(properties);
    }

    public void putProperties(Properties newProperties)
    {
        Properties properties = loadProperties();
        properties.putAll(newProperties);
        saveProperties(properties);
    }

    public void removeProperties(String... keys)
    {
        Properties properties = loadProperties();
        // Absent keys are ignored; even with no keys the file is written again.
        for (String key:keys) {
            properties.remove(key);
        }
        saveProperties(properties);
    }
}
