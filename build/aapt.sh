#!/usr/bin/env bash
# Prepares the unpacked AARs for Debian's aapt 10, runs aapt over the app's res and every AAR's res
# (R classes for the app and each library package, and the resource APK), gathers the AARs' classes
# and writes the Robolectric test config. Called by Maven in generate-sources.
set -euo pipefail
FRAMEWORK_RES="$1"
MANIFEST="$2"
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/aar-classes $T/generated-sources/r $T/test-config/com/android/tools
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -q -o "$f" -d "$d"
done
for aar in $T/aar/*/; do
  if [ ! -e "$aar/.prepared" ]; then
    if [ -d "$aar/res" ]; then
      # aapt2-only forms that aapt 10 rejects
      find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$aar/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d $T/aar-classes -x 'META-INF/*'
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/aar-classes -x 'META-INF/*'; done
    touch "$aar/.prepared"
  fi
done
RES_ARGS=()
PKGS=()
for aar in $T/aar/*/; do
  [ -d "$aar/res" ] && RES_ARGS+=(-S "$aar/res")
  p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M "$MANIFEST" \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK_RES" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=com.quarenor.resistancebandworkoutformenathome
PROPS
