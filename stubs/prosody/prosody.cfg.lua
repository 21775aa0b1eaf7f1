-- Stand-in for the app's chat server: Debian's prosody serving the domain Config.XMPP_URL
-- ("localhost") on 127.0.0.1:5222 only, without TLS, plain login allowed. Started by start.sh
-- beside this file, which sets PROSODY_DATA (the data, pid and log folder).
run_as_root = true
data_path = ENV_PROSODY_DATA
pidfile = ENV_PROSODY_DATA .. "/prosody.pid"
log = { info = ENV_PROSODY_DATA .. "/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "disco", "vcard", "ping", "posix" }
modules_disabled = { "s2s" }
authentication = "internal_hashed"
certificates = "/etc/prosody/certs"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true

VirtualHost "localhost"
