#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin), from the project's root:
#  1. mends the two forms Debian's aapt refuses in the unpacked AARs' res/;
#  2. runs aapt over src/main/res and the AARs' res/: R.java for the app and for each library
#     package, and the resource package that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target
aars=$target/aars

res_args=()
packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ]; then
    # A format on an android: attribute inside a declare-styleable, and <id name=".."/>.
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#(<attr name="android:[A-Za-z_]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[A-Za-z_]+")#<attr \1#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$package" ] && [ "$package" != androidx.lifecycle.viewmodel.savedstate ]; then
      packages+=("$package")
    fi
  fi
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/robolectric/com/android/tools"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melveto.zoo
PROPS
