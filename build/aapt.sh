#!/usr/bin/env bash
# Unpacks the support-library AARs, makes R for the app and each AAR package with aapt,
# and writes the resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
  case "$(basename "$d")" in androidx.*) continue;; esac
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.elbevo.cn.cyp
PROPS
