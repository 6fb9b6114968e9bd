#!/bin/sh
# Run by Maven at generate-sources: unpacks each AAR in target/aar (classes into target/classes),
# compiles its resources and the app's with aapt2 and links them into target/resources.ap_,
# writing the R classes of the app and of every library to target/generated-sources/r.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-unpacked $T/flat
mkdir -p $T/aar-unpacked $T/flat $T/classes $T/generated-sources/r
libs=""
packages=""
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o $T/flat/$name.flata
        libs="$libs -R $T/flat/$name.flata"
    fi
    packages="$packages:$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')"
done
aapt2 compile --dir src/main/res -o $T/flat/app.flata
aapt2 link --auto-add-overlay -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    $libs -R $T/flat/app.flata --extra-packages "${packages#:}" \
    --java $T/generated-sources/r -o $T/resources.ap_
