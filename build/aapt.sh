#!/usr/bin/env bash
# Makes R for the app and for every unpacked AAR with Debian's aapt, the resource package that
# Robolectric loads, and one jar of the AARs' classes for javac and the tests.
set -euo pipefail
t=target
rm -rf $t/generated-sources/r $t/aarlib/classes
mkdir -p $t/generated-sources/r $t/aarlib/classes $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/aarlib/classes
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
rm -rf $t/aarlib/classes/META-INF
(cd $t/aarlib/classes && jar cf ../aar-classes.jar .)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quatetix.eyyakanabud
PROPS
