package com.calvitor.rummy.host;

import java.net.InetAddress;

/** The device's ping program (/system/bin/ping), which the host lacks: one echo to the last argument's host, timed, printed as ping does. */
public class Ping {
    public static void main(String[] args) throws Exception {
        InetAddress address = InetAddress.getByName(args[args.length - 1]);
        long start = System.nanoTime();
        if (!address.isReachable(2000)) System.exit(1);
        System.out.printf("64 bytes from %s: icmp_seq=1 time=%.3f ms%n", address.getHostAddress(), (System.nanoTime() - start) / 1e6);
    }
}
