#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs that the dependency plugin copied, puts
# their classes on the class paths, makes R.java and the resources apk with Debian's aapt, and
# writes the config through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# Unzips one AAR's jars into a class folder, leaving out any class that src/main/java defines.
own=$(cd src/main/java && find . -name '*.java' | sed 's|^\./||; s|\.java$|.class|' | sort)
unpack_classes() {
    local dir=$1 out=$2 jar
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -x $(unzip -Z1 "$jar" | grep '^META-INF/'; comm -12 <(unzip -Z1 "$jar" | sort) <(echo "$own")) -d "$out"
    done
}

res_args=() packages=
for aar in "$T"/aars/main/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$T/classes"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
for aar in "$T"/aars/test/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" -S src/main/res -A src/main/assets \
    "${res_args[@]}" --extra-packages "$packages"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.numberstowords.converter
PROPS
