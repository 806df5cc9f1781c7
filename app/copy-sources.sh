#!/bin/bash
# Copies the project's sources into the build, leaving out each file or folder that the
# left-out list names (one path under src/main/java per line; '#' starts a comment).
# usage: copy-sources.sh <src/main/java> <left-out list> <output dir>
set -euo pipefail
src=$1; list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
cp -r "$src"/. "$out"
n=0
while IFS= read -r line || [ -n "$line" ]; do
  path=${line%%#*}; path=$(echo "$path" | xargs)
  [ -n "$path" ] || continue
  [ -e "$out/$path" ] || { echo "copy-sources.sh: $path on the list is not in $src" >&2; exit 1; }
  rm -rf "${out:?}/$path"; n=$((n + 1))
done < "$list"
echo "copy-sources.sh: $(find "$out" -type f | wc -l) files in the build, $n entries left out"
