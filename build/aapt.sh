#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes
# into target/classes, and runs Debian's aapt over src/main/res and the AARs' res/ to write R (for the
# app, its two other resource packages and each AAR's package) and the resource apk Robolectric reads.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
mkdir -p "$target/classes" "$target/generated-sources/r"
res=(-S src/main/res)
packages=com.dravevel.guide:basic.amaputil
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && (cd "$target/classes" && jar xf "../../$jar")
    done
  fi
  if [[ -n $(ls -A "$dir/res" 2>/dev/null) ]]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
