#!/bin/bash
# Runs Debian's aapt (package `aapt`; framework from package `android-framework-res`) over the
# app's res/ and the res/ of every AAR copied to <target>/aar-files. Writes:
#   <target>/generated-sources/r/**/R.java  R for the app package and each library package
#   <target>/resources.ap_                  compiled resources + binary manifest, for Robolectric
# usage: aapt.sh <target dir> <src/main dir> [own:extra:packages]
#   own extra packages (colon-separated) get a full R, like the app package's
set -euo pipefail
target=$1; main=$2; own_extra=${3:-}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt.sh: needs 'apt-get install aapt android-framework-res unzip'" >&2; exit 1; }

res_args=(-S "$main/res")          # the first -S wins; each later one is an overlay
libs=()
rm -rf "$target/aar"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$dir" 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    # AARs are made for aapt2; rewrite two forms aapt (v1) rejects: <id name=".."/> and
    # android: attrs re-declared with a format inside <declare-styleable>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt (v1) does not see ids that a library layout defines further down: make them @+id
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  # a library gets its own R class when its R.txt names any symbol
  if [ -s "$dir/R.txt" ]; then
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1) $dir/R.txt")
  fi
done

assets_args=()                     # src/main/assets goes into the package, as an APK's assets/
[ -d "$main/assets" ] && assets_args=(-A "$main/assets")

gen="$target/generated-sources/r"
rm -rf "$gen" "$target/aapt-symbols"; mkdir -p "$gen" "$target/aapt-symbols"
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" "${res_args[@]}" "${assets_args[@]}" \
  -I "$framework" -J "$gen" --output-text-symbols "$target/aapt-symbols" \
  ${own_extra:+--extra-packages "$own_extra"} -F "$target/resources.ap_"

# Each library's R holds just the symbols of its own R.txt, with the ids aapt gave them here
# (aapt's --extra-packages would give every package a copy of the whole table).
for entry in "${libs[@]}"; do   # AARs that share a package share one R
  cat "${entry#* }" >> "$target/aapt-symbols/${entry%% *}.txt"
done
for rtxt in "$target"/aapt-symbols/*.*.txt; do
  pkg=$(basename "$rtxt" .txt)
  out="$gen/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next
      body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$target/aapt-symbols/R.txt" "$rtxt" > "$out/R.java"
done
echo "aapt.sh: R for the app and $(ls "$target"/aapt-symbols/*.*.txt | wc -l) library packages, $(( ${#res_args[@]} / 2 )) res dirs -> $target/resources.ap_"
