#!/bin/sh
# Unpacks the AARs (and the apklib) that Maven copied into target/aar, puts their classes on the
# class path (target/classes, or target/aar/test-classes for test-only ones), and makes R and
# target/resources.ap_ with Debian's aapt from the app's resources and the AARs' resources.
# Run by maven-antrun-plugin from target/; $1 is the project folder, $2 the extra R packages.
set -e
base="$1"
cd "$base/target"
mkdir -p classes aar/test-classes generated-sources/r
if [ ! -f aar/unpacked ]; then
    for kind in main test; do
        [ -d aar/$kind ] || continue
        if [ $kind = main ]; then out="$base/target/classes"; else out="$base/target/aar/test-classes"; fi
        for f in aar/$kind/*.aar aar/$kind/*.apklib; do
            [ -f "$f" ] || continue
            dir="${f%.*}"
            mkdir -p "$dir"
            (cd "$dir" && jar xf "$base/target/$f")
            # An apklib's libs/ holds an old support-v4 that would shadow the 28.0.0 AARs: skip it.
            case "$f" in *.apklib) jars="" ;; *) jars="$dir/classes.jar $dir/libs/*.jar" ;; esac
            for j in $jars; do
                [ -f "$j" ] && (cd "$out" && jar xf "$base/target/$j")
            done
        done
    done
    rm -rf classes/META-INF
    # viewpagerindicator's IcsLinearLayout declares a private hasDividerBeforeChildAt, which API 35's
    # LinearLayout has as protected: give the library's own method a name of its own.
    for f in aar/main/com.viewpagerindicator.library/src/com/viewpagerindicator/IcsLinearLayout.java; do
        [ -f "$f" ] && sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' "$f"
    done
    touch aar/unpacked
fi
res=""
for d in aar/main/*/res; do
    [ -d "$d" ] && [ -n "$(ls "$d")" ] && res="$res -S $d"
done
aapt package -f -m --auto-add-overlay --extra-packages "$2" \
    -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
