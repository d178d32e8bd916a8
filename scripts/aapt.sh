#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes in target/classes, and runs
# Debian's aapt once to make R and the resource package that Robolectric loads.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
    dir=$T/aars/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
