#!/bin/sh
# Run by the build: unpacks the support library's AARs, compiles all resources with aapt and
# tells Robolectric where they are.
set -e
cd target
S= P=
for a in aar/compile/*.aar; do
  d=lib/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
for a in aar/test/*.aar; do
  unzip -qo "$a" classes.jar -d t && unzip -qo t/classes.jar -d test-classes
done
mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J r -F app.apk
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/app.apk
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
EOF
