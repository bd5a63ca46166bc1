#!/usr/bin/env bash
# Run by mvn (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes
# in target/classes where javac and the tests see them, and runs aapt once to make R (for the app and
# every library package) and the resources apk that Robolectric loads through test_config.properties.
set -eu
cd "$(dirname "$0")"
top=$PWD
res=() packages=()
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "$top/$aar")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "$top/$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$top/target/resources.apk" "$top/src/main/AndroidManifest.xml" \
    > target/test-classes/com/android/tools/test_config.properties
