/*
 * Collects device and app facts through companion helpers: app version, model, ROM version, local
 * IPv4 address, network state and a device identifier. The identifier is found through a chain of
 * fallbacks. It tries a value already saved by UserInfoUtils, then the hex hardware address of the
 * interface that owns the local IP, then the SIM serial, then an uppercase MD5 of digits built
 * from Build properties. The local IP is cached in ipAddress, and getDeviceId saves any result it
 * reaches without an exception.
 */
package api.signing

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.UserInfoUtils
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Enumeration

class DeviceInfo {
    companion object {
        private var ipAddress = "0.0.0.0"

        // Callers reach the members below as DeviceInfo.helper.x and the id as DeviceInfo.deviceId
        val helper: Companion
            get() = this

        /**
         * The JvmName keeps this getter from clashing on the JVM with the getDeviceId() function.
         * Each read runs the full lookup again, which usually ends at the saved value.
         */
        val deviceId: String
            @JvmName("deviceIdValue") get() = getDeviceId()

        /**
         * Masks each byte to 0..255 and writes two lowercase hex digits, padding single digits
         * with 0, so bytes {-1, 10} give "ff0a". An empty array gives "".
         */
        fun bytesToHex(bytes: ByteArray): String {
            val sb = StringBuffer(bytes.size)
            var sTemp: String
            var i = 0
            while (i < bytes.size) {
                sTemp = Integer.toHexString(0xFF and bytes[i].toInt())
                if (sTemp.length == 1) {
                    sb.append("0")
                    sb.append(sTemp)
                } else {
                    sb.append(sTemp)
                }
                i += 1
            }
            return sb.toString()
        }

        @JvmStatic
        fun getAppVersion(context: Context): String {
            // Returns "" when the package is not found or has no versionName.
            return try {
                val pi = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                pi.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun getModel(): String {
            return Build.MODEL
        }

        val localIp: String
            get() {
                if (ipAddress != "0.0.0.0") {
                    return ipAddress
                }
                try {
                    val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val intf: NetworkInterface = en.nextElement()
                        val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress: InetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                ipAddress = (inetAddress as InetAddress).getHostAddress().toString()
                            }
                        }
                    }
                } catch (e: SocketException) {
                }
                return ipAddress
            }

        @JvmStatic
        fun getDeviceId(): String {
            // Once an id has been saved it wins over everything below, so later calls return it
            // unchanged.
            val deviceMac = UserInfoUtils.getDeviceMac()
            if (deviceMac.length > 0) {
                return deviceMac
            }
            var mac: String
            // Any exception here, such as no interface owning the address or no hardware address,
            // returns the SIM-based id without saving it.
            try {
                val nif = NetworkInterface.getByInetAddress(
                    InetAddress.getByName(
                        localIp
                    )
                )
                mac = bytesToHex(nif.getHardwareAddress())
                if (mac.length == 0) {
                    mac = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return getSimSerial()
            }
            // An empty hardware address falls through to the SIM serial, and that result is saved.
            if (mac.length == 0) {
                mac = getSimSerial()
            }
            UserInfoUtils.saveDeviceMac(mac)
            return mac
        }

        // Digits derived from the lengths of the build properties
        fun getBuildFingerprint(): String {
            val sb = StringBuilder()
            // Thirteen digits follow the fixed prefix, each being a field's length mod 10: a
            // length of 7 adds 7 and a length of 12 adds 2. The result is 15 ASCII digits.
            sb.append("35").append(Build.BOARD.length % 10)
                .append(Build.BRAND.length % 10).append(Build.CPU_ABI.length % 10)
                .append(Build.DEVICE.length % 10).append(Build.DISPLAY.length % 10)
                .append(Build.HOST.length % 10).append(Build.ID.length % 10)
                .append(Build.MANUFACTURER.length % 10).append(Build.MODEL.length % 10)
                .append(Build.PRODUCT.length % 10).append(Build.TAGS.length % 10)
                .append(Build.TYPE.length % 10).append(Build.USER.length % 10)
            return sb.toString()
        }

        fun getSimSerial(): String {
            try {
                // An empty serial, or any exception such as a missing context or a null serial,
                // falls back to the MD5 id.
                val tm: TelephonyManager = CommonManager.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val szSim: String = tm.getSimSerialNumber()
                return if (szSim.length == 0) {
                    getMd5DeviceId()
                } else szSim
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return getMd5DeviceId()
        }

        @JvmStatic
        fun getRomVersion(): String {
            var version: String = Build.VERSION.INCREMENTAL
            // Lowercasing first lets the replace drop both cases of v, so "V12.5" becomes "12.5";
            // every v is removed, not just a leading one.
            version = version.lowercase()
            version = version.replace("v", "")
            return version
        }

        fun getMd5DeviceId(): String {
            var result = ""
            val str = getBuildFingerprint()
            var md5: MessageDigest? = null
            try {
                md5 = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            val temp: ByteArray
            // Using str.length as the byte count matches the UTF-8 length because the fingerprint
            // holds only ASCII digits.
            md5!!.update(str.toByteArray(Charsets.UTF_8), 0, str.length)
            temp = md5.digest()
            var i: Int
            // Negative bytes are shifted into 0..255 and values below 16 get a leading 0: -16
            // becomes "f0" and 5 becomes "05". After uppercasing, the result has 32 characters.
            for (b in temp) {
                i = b.toInt()
                if (i < 0) {
                    i += 256
                }
                if (i < 16) {
                    result = "${result}0"
                }
                result = result + Integer.toHexString(i)
            }
            result = result.uppercase()
            return result
        }

        /**
         * Works like getAppVersion, but reads the shared CommonManager context and returns "" on
         * failure.
         */
        fun getVersionName(): String {
            var versionName = ""
            val packageManager: PackageManager = CommonManager.context.packageManager
            try {
                val packageInfo: PackageInfo =
                    packageManager.getPackageInfo(CommonManager.context.getPackageName(), 0)
                versionName = packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

        // network ------------------
        fun isNetworkConnected(context: Context): Boolean {
            val mConnectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo: Array<NetworkInfo> =
                mConnectivityManager.getAllNetworkInfo() ?: return false
            for (network_info in mNetworkInfo) {
                if (network_info.getState() === NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
            return false
        }
    }
}
