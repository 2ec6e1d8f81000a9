#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where the compilers and
# Robolectric see them, links the app's resources with theirs through Debian's aapt (packages aapt and
# android-framework-res), and tells Robolectric where the linked resources are.
set -e
cd "$(dirname "$0")"
T=${1:-target}
rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/generated-sources/r
pkgs=(); sargs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; mkdir -p $d
  unzip -q -o "$a" -d $d
  if [ -f $d/classes.jar ]; then unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # aapt2's <id name=".."/> is spelled <item type="id" name=".."/> for aapt (v1)
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's@<id name="([^"]+)"[[:space:]]*/>@<item type="id" name="\1"/>@g' {} +
    sargs+=(-S $d/res)
    pkgs+=("$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# R for the app and, under the same ids, for each library package; and the linked resource table.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
# Robolectric's binary resource mode (its default) reads this file from the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.dalrarel
EOP
