#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, links res/ with their res/ (Debian's aapt against framework-res.apk): R.java for the
# app and every library package, and the resource apk that Robolectric loads. Puts each AAR's
# classes on the class path.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
for aar in "$out"/aar/*.aar "$out"/aar-test/*.aar; do
    [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
# aapt takes no <id> tag (lifecycle-runtime has one): the same resource as an item.
sed -i 's/<id name=/<item type="id" name=/' "$out"/aar/*/res/values/values.xml
res=(-S res)
packages=()
for dir in "$out"/aar/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
unpack() {
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}
unpack "$out/aar" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=in.selvezo.www.asiaremote
PROPS
