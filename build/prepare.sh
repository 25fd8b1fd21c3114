#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs (classes onto the class path,
# res handed to aapt), compiles the app's resources with Debian's aapt, writes the R classes,
# and tells Robolectric where the manifest and the resource APK are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/unpacked $T/generated-sources/r

unpack() { # aar, destination of its classes
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  if [ ! -e "$T/unpacked/$name/.done" ]; then
    rm -rf "$T/unpacked/$name"
    unzip -q -o "$aar" -d "$T/unpacked/$name"
    if [ -d "$T/unpacked/$name/res" ]; then
      find "$T/unpacked/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$T/unpacked/$name/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$T/unpacked/$name/.done"
  fi
  if [ ! -e "$dest/.aar-$name" ]; then
    if [ -f "$T/unpacked/$name/classes.jar" ]; then
      unzip -q -o "$T/unpacked/$name/classes.jar" -d "$dest"
    fi
    for jar in "$T"/unpacked/"$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    touch "$dest/.aar-$name"
  fi
}

RES_ARGS=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  if [ -d "$T/unpacked/$name/res" ]; then RES_ARGS+=(-S "$T/unpacked/$name/res"); fi
done
for aar in $T/aars-all/*.aar; do
  if [ ! -e "$T/aars/$(basename "$aar")" ]; then unpack "$aar" $T/test-classes; fi
done

EXTRA=com.calvilio.android.comm.ui:com.calvilio.st.biz.login:com.calvilio.st.biz.home:com.calvilio.st.biz.course:com.calvilio.st.biz.square:com.calvilio.st.biz.profile:com.calvilio.st.biz.order:com.calvilio.st.biz.shop:com.calvilio.st.wxapi
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" --extra-packages $EXTRA \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.apk

python3 build/library_r.py $T

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T/resources.apk)
android_custom_package=com.calvilio.st
PROPS
