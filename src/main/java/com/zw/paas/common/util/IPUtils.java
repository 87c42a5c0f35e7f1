/*
 * Walks the host's network interfaces and their addresses in enumeration order and returns the
 * text of the first IPv4 address that is not loopback, or null when none is found or the lookup
 * throws.
 */
package com.zw.paas.common.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 获取本机第一个非回环的IPv4地址
 **/
public class IPUtils {

    private static final Logger log= LoggerFactory.getLogger(IPUtils.class);

    public static String getHostIp() {
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
            InetAddress ip = null;
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    ip = addresses.nextElement();
                    if (ip != null && ip instanceof Inet4Address) {
                        if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                            return ip.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logs only the line number and class name of the top stack frame, not the exception
            // message, before returning null.
            log.error(e.getStackTrace()[0].getLineNumber() + e.getStackTrace()[0].getClassName());
            return null;
        }
        return null;
    }
}
