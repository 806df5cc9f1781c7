#!/bin/bash
# Puts the classes of every AAR copied to <target>/aar-files (its classes.jar and libs/*.jar)
# into <target>/classes, so this module's jar carries them onto its users' class paths.
# usage: aar-classes.sh <target dir>
set -euo pipefail
target=$1
rm -rf "$target/aar-jars"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar-jars/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$dir" 2>/dev/null || [ -f "$dir/classes.jar" ]
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$target/classes"
  done
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
echo "aar-classes.sh: classes of $(ls "$target"/aar-files/*.aar | wc -l) AARs -> $target/classes"
