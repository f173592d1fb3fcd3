#!/bin/sh
# Run by the build (antrun, generate-sources) from the project's root. Maven can't unpack the AARs
# it resolves (target/aars.txt): this puts their classes into target/classes, makes R for the app
# and each AAR with Debian's aapt, and writes the test_config.properties Robolectric reads.
set -e
out=$(pwd)/target
mkdir -p "$out/aars" "$out/classes/com/android/tools" "$out/generated-sources/r"
res=""
packages=""
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
    dir=$out/aars/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "${packages#:}" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorvitra.dailyrewardapp
CONFIG
