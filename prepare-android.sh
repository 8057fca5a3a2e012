#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and builds R and the resource apk with Debian's aapt.
# Run by Maven in generate-sources, after the AARs are copied to target/aar/main and target/aar/test.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
out=$root/target
rm -rf "$out/aar-x" "$out/generated-sources/aapt"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/aapt"

res=()
unpack() { # $1: the AARs' folder, $2: the classes folder
    for aar in "$1"/*.aar; do
        name=$(basename "$aar" .aar)
        x=$out/aar-x/$name
        mkdir -p "$x" && (cd "$x" && jar xf "$aar")
        for j in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -f "$j" ] && (cd "$2" && jar xf "$j")
        done
        # utilcodex's resources need AppCompat themes; none of them is used
        if [ -d "$x/res" ] && [ "$name" != utilcodex ]; then res+=(-S "$x/res"); fi
    done
}
unpack "$out/aar/main" "$out/classes"
unpack "$out/aar/test" "$out/test-classes"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$out/generated-sources/aapt" --custom-package com.jsbz.bjt \
    --extra-packages androidx.core:androidx.recyclerview:androidx.viewpager2:com.bumptech.glide \
    -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.jsbz.bjt
PROPS
