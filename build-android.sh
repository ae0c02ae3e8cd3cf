#!/usr/bin/env bash
# Run by Maven in generate-sources: what the Android Gradle plugin would do for this module.
#  - unpacks each AAR's classes (target/aar -> target/classes, target/aar-test -> target/test-classes)
#  - makes R for the app and every library package with aapt, and the resource table Robolectric loads
#  - writes Robolectric's test_config.properties
#  - builds the native library's stand-in (stubs/native) with gcc
# Usage: build-android.sh <native library name> [java home]
set -euo pipefail
cd "$(dirname "$0")"
lib=${1:-native-lib}
jhome=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aar-res $t/generated-sources/r $t/native

unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$t/aar-res/$name
    [ -f "$out/.done" ] && continue
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2"
    for j in "$out"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
    if [ -d "$out/res" ]; then
      # aapt v1 rejects three forms that newer tools write
      find "$out/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$out/res" -path '*values*' -name '*.xml' -exec perl -pi -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
      find "$out/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$out/.done"
  done
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes

res=(); pkgs=()
for aar in $t/aar/*.aar; do
  out=$t/aar-res/$(basename "$aar" .aar)
  [ -d "$out/res" ] && res+=(-S "$out/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $fw --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.britetro.nexatv
EOF

gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$t/native/lib$lib.so" stubs/native/*.c
