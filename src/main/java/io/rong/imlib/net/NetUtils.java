package io.rong.imlib.net;

import io.rong.imlib.dns.DnsResolver;

/** The multipart upload's name for the IP lookup, done by DnsResolver. */
public class NetUtils extends DnsResolver {
}
