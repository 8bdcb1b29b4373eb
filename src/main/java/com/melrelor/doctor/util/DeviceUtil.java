/*
 * Holds constants for device name prefixes, retry limits, file names and storage paths, plus
 * static helpers for device name checks, byte-order swapping and reflective Bluetooth bonding. The
 * helpers are independent of each other. The only shared state is the mutable enabled flag and
 * ROOT_DIR, which is computed once when the class loads.
 */
package com.melrelor.doctor.util;

import android.bluetooth.BluetoothDevice;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceUtil {

    public static boolean enabled = false;

    public final static String PREFIX_LC = "LC";
    public final static String PREFIX_IFM = "iFM";
    public final static String PREFIX_L8D = "L8D";

    public static final int MAX_RETRIES = 5;

    public static final int HEADER_SIZE = 54;
    public static final String EXAMPLE_FILE_NAME = "example";
    public static final int MAX_ATTEMPTS = 5;
    public static final int ID_LENGTH = 32;
    public static final String KEY_ID = "f_id";
    public static final String KEY_NAME = "f_name";
    public static final String MANUAL_FETAL_DIR = "manual_fetal";
    public static final String RECORD_FILE_DIR = "record_file";
    public static final String FHR_EXTENSION = ".fhr";
    public static final String WAV_EXTENSION = ".wav";
    /**
     * Resolved once at class load through getRootDir, so it keeps the external storage path seen
     * at that moment.
     */
    public static final File ROOT_DIR = getRootDir();

    /**
     * 判断设备名称前缀是否为支持的设备
     *
     * @param deviceName
     * @return
     */
    public static boolean isSupportedDevice(String deviceName) {
        // Case-sensitive prefix match, so "iFM-01" matches but "ifm-01" does not; a null name
        // throws NullPointerException.
        return deviceName.startsWith(PREFIX_LC) || deviceName.startsWith(PREFIX_IFM) || deviceName.startsWith(PREFIX_L8D);
    }

    /**
     * 转换short字节顺序
     *
     * @param s
     * @return
     */
    public static short swapShortBytes(short s) {
        // Moves the low byte up and the high byte down, masking after the shift so sign bits are
        // dropped: 0x1234 becomes 0x3412 and (short)0xFF00 becomes 0x00FF.
        return (short) (((s & 0xFF) << 8) | ((s >> 8) & 0xFF));
    }

    /**
     * 转换int字节顺序
     *
     * @param value
     * @return
     */
    public static int swapIntBytes(int value) {
        // Reverses all four bytes, e.g. 0x12345678 becomes 0x78563412; each term is masked after
        // the arithmetic shift so a negative value's sign bits do not spread.
        return (((value) & 0xff) << 24) | (((value >> 8) & 0xff) << 16)
                | (((value >> 16) & 0xff) << 8) | (((value >> 24) & 0xff));
    }

    public static File getRootDir() {
        String path = Environment.getExternalStorageDirectory().toString();
        return new File(path);
    }

    public static boolean createBond(Class btClass, BluetoothDevice btDevice)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Looks up a public no-argument createBond on btClass and invokes it on btDevice; unboxing
        // the returned Boolean throws NullPointerException if the call returns null.
        Method createBondMethod = btClass.getMethod("createBond");
        boolean result = (Boolean) createBondMethod.invoke(btDevice);
        return result;
    }

}
