#!/usr/bin/env bash
# Explodes the AARs that Maven copied into target/aar-files, links every resource with Debian's aapt
# into R classes for each package the code reads (with the night skin, built by build-skin.sh, among
# the assets), and points Robolectric at the result.
# Usage: prepare-android.sh <project dir> <target dir>
set -euo pipefail
base=$1; target=$2
app=$base/app/src/main
gen=$target/src-main
fwres=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools"

explode() { # aar file, classes dir
  local aar=$1 out=$2 name dir stamp
  name=$(basename "$aar" .aar); dir=$target/aar/$name
  stamp=$(cksum < "$aar")
  if [ -f "$dir/.stamp" ] && [ "$(cat "$dir/.stamp")" = "$stamp" ]; then return; fi
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  if grep -qx "$name" "$base/jetify-aars.txt" && [ -f "$dir/classes.jar" ]; then
    java -cp "$target/tools/asm.jar:$target/tools/asm-commons.jar" "$base/scripts/Jetify.java" "$dir/classes.jar"
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$out"
  done
  if [ -d "$dir/res" ]; then
    # aapt1 reads what aapt2 wrote: <id name=".."/>, format= on android: attrs, forward @id/ references.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  fi
  echo "$stamp" > "$dir/.stamp"
}

for aar in "$target"/aar-files/main/*.aar; do explode "$aar" "$target/classes"; done
for aar in "$target"/aar-files/test/*.aar; do [ -f "$aar" ] && explode "$aar" "$target/test-classes"; done

bash "$base/scripts/build-skin.sh" "$base" "$target"
res_args=(-S "$app/res" -A "$target/skin-assets")
[ -d "$app/assets" ] && res_args+=(-A "$app/assets")
pkgs=$(grep -v '^#' "$base/r-packages.txt" | paste -sd: -)
for aar in "$target"/aar-files/main/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs=$pkgs:$p
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/AndroidManifest.xml" -I "$fwres" \
  "${res_args[@]}" -J "$gen" --extra-packages "$pkgs" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obtador.bxmm
PROPS
