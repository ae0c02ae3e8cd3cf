/*
 * Finds a MAC address string for the device by trying several sources in turn: the eth0 sysfs
 * file, a shell cat of that file, the eth0 and wlan0 network interfaces, and WifiManager.
 * getDeviceMacAddress walks that chain and moves on whenever isInvalidMacAddress rejects the value
 * so far. getBestMacAddress ranks eth0, that chain's result and wlan0, and otherwise builds a
 * locally administered address from a SHA-256 of the Android ID or from random bytes. defaultMac
 * is the shared sentinel for "no address", and the WifiManager and Android ID paths need the
 * QuickPlayerApp instance to exist.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.britetro.nexatv.QuickPlayerApp;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public abstract class MacAddressUtils {

    /**
     * Returned by the interface lookups when no name matches or enumeration throws;
     * isInvalidMacAddress and getBestMacAddress both treat it as no address, and since it is
     * public and non-final, reassigning it changes all of those checks.
     */
    public static String defaultMac = "02:00:00:00:00:00";

    /**
     * Returns lowercase colon-separated hex for the first interface whose name matches
     * case-insensitively, "" when that interface has no hardware address, and defaultMac
     * otherwise.
     */
    public static String getMacAddressByInterface(String interfaceName) {
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        // Masking with 0xFF makes a negative byte 0-255, so byte -86 gives "aa"
                        // rather than "ffffffaa", and a one-digit result such as "a" is padded to
                        // "0a".
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = "0" + hex;
                        }
                        macAddress.append(hex).append(":");
                    }

                    // Remove last colon
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    // A six-byte address yields 17 characters, for example 00:1a:2b:3c:4d:5e.
                    return macAddress.toString();
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        // Reached both when no interface matches and when the lookup threw, so callers cannot tell
        // the two apart.
        return defaultMac;
    }

    /**
     * Each fallback runs only while the value so far is invalid, so the first usable source wins;
     * letter case depends on that source, uppercase from the file and lowercase from the
     * interfaces.
     */
    public static String getDeviceMacAddress() {
        String macAddress = "";

        // Try to read the eth0 address file
        try {
            // Keeping the first 17 characters drops the file's trailing newline; a shorter file
            // makes substring throw, leaving macAddress empty so the next fallback runs.
            macAddress = readFileToString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Fall back to reading the file through a shell command
        if (isInvalidMacAddress(macAddress)) {
            try {
                // Reads the same path through a child process; only the first line is kept,
                // trimmed but not uppercased.
                Process p = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
                InputStreamReader ir = new InputStreamReader(p.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = "";
                while (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        macAddress = line.trim();
                        break;
                    }
                }
                input.close();
                p.destroy();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // Fallback to eth0
        if (isInvalidMacAddress(macAddress)) {
            // An eth0 interface without a hardware address gives "", which is still invalid and
            // moves on.
            macAddress = getMacAddressByInterface("eth0");
        }

        // Fallback to WiFi
        if (isInvalidMacAddress(macAddress)) {
            // A null from WifiManager also counts as invalid, since TextUtils.isEmpty accepts
            // null.
            macAddress = getWifiMacAddress();
        }
        
        // Final fallback to wlan0
        if (isInvalidMacAddress(macAddress)) {
            macAddress = getMacAddressByInterface("wlan0");
        }

        // Never null, because the wlan0 lookup always returns a string, but it can be "" or
        // defaultMac when every source fails.
        return macAddress;
    }

    /**
     * All three candidates are computed before choosing, so the full device lookup runs even when
     * eth0 is returned; the Android ID path runs only when all three are empty or defaultMac.
     */
    public static String getBestMacAddress() {
        // Try to get the best available MAC address
        String deviceMac = getDeviceMacAddress();
        String eth0Mac = getEth0MacAddress();
        String wlan0Mac = getWlan0MacAddress();
        
        // Prefer eth0 if available
        if (eth0Mac != null && !eth0Mac.isEmpty() && !eth0Mac.equals(defaultMac)) {
            return eth0Mac;
        }
        
        // Then device MAC
        if (deviceMac != null && !deviceMac.isEmpty() && !deviceMac.equals(defaultMac)) {
            return deviceMac;
        }
        
        // Then wlan0
        if (wlan0Mac != null && !wlan0Mac.isEmpty() && !wlan0Mac.equals(defaultMac)) {
            return wlan0Mac;
        }
        
        // Generate stable MAC as last resort
        return getAndroidIdMacAddress();
    }
    
    public static String getWifiMacAddress() {
        WifiManager manager = (WifiManager) QuickPlayerApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is off this asks to switch it on and then reads the connection info
        // immediately, without waiting for the change.
        if (manager.isWifiEnabled()) {
            return manager.getConnectionInfo().getMacAddress();
        } else {
            manager.setWifiEnabled(true);
            return manager.getConnectionInfo().getMacAddress();
        }
    }

    /**
     * A fresh Random each call gives a different address every time, so this result is not stable
     * across calls or runs.
     */
    private static String generateRandomMac() {
        Random rand = new Random();
        byte[] macBytes = new byte[6];
        rand.nextBytes(macBytes);

        // Set the locally administered bit (bit 1) and clear the multicast bit (bit 0)
        macBytes[0] = (byte)((macBytes[0] & 0xFE) | 0x02);

        // Format MAC address
        StringBuilder mac = new StringBuilder(18);
        for (int i = 0; i < 6; i++) {
            if (i > 0) mac.append(":");
            // For a byte argument %x prints the unsigned value, so byte -86 gives "aa".
            mac.append(String.format("%02x", macBytes[i]));
        }

        return mac.toString();
    }

    /**
     * The result depends only on the Android ID, so repeated calls on one device give the same
     * address; a null or empty ID, or any exception, falls back to a random address instead.
     */
    public static String getAndroidIdMacAddress() {

        Context context = QuickPlayerApp.getInstance().getApplicationContext();
        try {
            // Get Android ID
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );

            if (androidId == null || androidId.isEmpty()) {
                return generateRandomMac();
            }

            // Create SHA-256 hash of Android ID
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Hashing the UTF-8 bytes keeps the result independent of the platform default
            // charset.
            byte[] hash = md.digest(androidId.getBytes("UTF-8"));

            // Take first 6 bytes and ensure locally administered bit is set
            byte[] macBytes = new byte[6];
            // SHA-256 gives 32 bytes, and only the first six become the address.
            System.arraycopy(hash, 0, macBytes, 0, 6);
            // For example 0x3d becomes 0x3c once bit 0 is cleared, then 0x3e once bit 1 is set.
            macBytes[0] = (byte)((macBytes[0] & 0xFE) | 0x02);

            // Format MAC address
            StringBuilder mac = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (i > 0) mac.append(":");
                mac.append(String.format("%02x", macBytes[i]));
            }

            return mac.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback to random MAC if something fails
            return generateRandomMac();
        }
    }

    /**
     * Same lookup and formatting as getMacAddressByInterface with the name fixed to eth0.
     */
    private static String getEth0MacAddress() {
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = "0" + hex;
                        }
                        macAddress.append(hex).append(":");
                    }

                    // Remove last colon
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    return macAddress.toString();
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        return defaultMac;
    }
    
    /**
     * Same lookup and formatting as getMacAddressByInterface with the name fixed to wlan0.
     */
    private static String getWlan0MacAddress() {
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = "0" + hex;
                        }
                        macAddress.append(hex).append(":");
                    }

                    // Remove last colon
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    return macAddress.toString();
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        return defaultMac;
    }

    /**
     * Null, empty, the literal strings "null" and "unknown", and defaultMac are unusable; the
     * comparisons are exact and case-sensitive.
     */
    private static boolean isInvalidMacAddress(String macAddress) {
        return TextUtils.isEmpty(macAddress) ||
                macAddress.equals("null") ||
                macAddress.equals(defaultMac) ||
                macAddress.equals("unknown");
    }
    /**
     * Returns the whole file, including any trailing newline, read with FileReader's default
     * charset.
     */
    public static String readFileToString(String fileName) throws IOException {
        Reader f = new FileReader(fileName);
        String content = readAllChars(f);
        f.close();
        return content;
    }

    public static String readAllChars(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[4 * 1024];
        // read returns -1 at end of stream, which ends the loop; each pass appends at most 4096
        // characters.
        int n = reader.read(chars);
        while (n >= 0) {
            sb.append(chars, 0, n);
            n = reader.read(chars);
        }
        return sb.toString();
    }

}
