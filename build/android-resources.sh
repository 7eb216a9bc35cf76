#!/usr/bin/env bash
# Part of the Maven build (antrun, generate-sources): puts the AARs' classes on the class path and
# makes every R class and the resource package with Debian's aapt.
#   $1 = project dir, $2 = target dir
set -euo pipefail
base="$1"; target="$2"
aars="$target/aar"; gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$gen"

explode() { # $1 = folder of .aar files, $2 = classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$aars/exploded/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
explode "$aars/main" "$target/classes"
explode "$aars/test" "$target/test-classes"

args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/main/*.aar; do
  dir="$aars/exploded/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
