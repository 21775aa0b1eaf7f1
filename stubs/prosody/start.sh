#!/usr/bin/env bash
# Starts the chat server stand-in (prosody.cfg.lua beside this file; needs `apt-get install prosody`)
# with its data in $PROSODY_DATA (default /tmp/dravevel-prosody), unless it already runs. Each
# member of the API stand-in's seed.json gets a chat account <account>@localhost with the same
# password and every other member in its roster.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
export PROSODY_DATA=${PROSODY_DATA:-/tmp/dravevel-prosody}
ctl=(prosodyctl --config "$here/prosody.cfg.lua")
up() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
if up; then
    exit 0
fi
# Debian's own prosody service would hold the port where the package install started it.
service prosody stop >/dev/null 2>&1 || true
mkdir -p "$PROSODY_DATA/localhost/roster"
members=$(sed -n 's/.*"account": "\([^"]*\)", "pwd": "\([^"]*\)".*/\1 \2/p' "$here/../com/dravevel/stub/server/seed.json")
while read -r account pwd; do
    "${ctl[@]}" register "$account" localhost "$pwd"
    {
        echo 'return {'
        while read -r other _; do
            [[ $other != "$account" ]] && echo "  [\"$other@localhost\"] = { subscription = \"both\"; groups = {}; };"
        done <<< "$members"
        echo '};'
    } > "$PROSODY_DATA/localhost/roster/$account.dat"
done <<< "$members"
"${ctl[@]}" start
for _ in $(seq 100); do
    up && exit 0
    sleep 0.1
done
echo "prosody did not start; see $PROSODY_DATA/prosody.log" >&2
exit 1
