#!/bin/sh
# Links the app resources with Debian aapt v1 and writes R for the app and every AAR package.
set -eu   # args: AARS WORK MANIFEST RES ASSETS GEN APK; env: FRAMEWORK_RES ANDROID_ALL JAVAP
aars=$1 work=$2 manifest=$3 res=$4 assets=$5 gen=$6 apk=$7; x=$work/extras
mkdir -p "$x/res/values" "$gen"
# 1. aapt2-only constructs in the AARs -> aapt v1
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$aars" \( -path '*/res/layout*' -o -path '*/res/menu*' -o -path '*/res/xml*' \) -name '*.xml' \
  -exec sed -i 's#="@id/#="@+id/#g' {} +
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -n -E \
  's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' {} + > "$work/macros.sed"
if [ -s "$work/macros.sed" ]; then
  grep -rl '@macro/' "$aars"/*/res | xargs -r sed -i -f "$work/macros.sed"
  find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<macro name="[^"]*">[^<]*</macro>##g' {} +
fi
# 2. public android.R entries of android-all that framework-res (API 29) lacks, with their real ids, in a package "android"
aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*\)/\([^:]*\): flags=0x[4567].*#\1 \2#p' > "$x/have.txt"
"$JAVAP" -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$id' 'android.R$style' 'android.R$string' \
    'android.R$dimen' 'android.R$color' 'android.R$array' 'android.R$drawable' 'android.R$bool' 'android.R$integer' \
  | awk '/class android\.R\$/ { sub(/.*android\.R\$/, ""); t = $1; next }
         / int .* = [0-9]+;/ { gsub(/;/, ""); print t, $(NF-2), $NF }' > "$x/want.txt"
awk 'BEGIN { print "<resources>" } END { print "</resources>" }
  NR == FNR { have[$1 " " $2] = 1; next }
  { t = $1; n = $2; if (t == "style") gsub("_", ".", n) }
  (t " " n) in have { next }
  t == "attr" { print "<attr name=\"" n "\"/>" }
  t == "id" { print "<item type=\"id\" name=\"" n "\"/>" }
  t == "style" { print "<style name=\"" n "\" parent=\"\"/>" }
  t == "string" || t == "array" { print "<" t " name=\"" n "\"/>" }
  t ~ /^(dimen|color|drawable|bool|integer)$/ {
    v = (t == "dimen") ? "0dp" : (t == "bool") ? "false" : (t == "integer") ? "0" : "#00000000"
    print "<" t " name=\"" n "\">" v "</" t ">" }
  { print "<public type=\"" t "\" name=\"" n "\" id=\"" $3 "\"/>" }' "$x/have.txt" "$x/want.txt" > "$x/res/values/public.xml"
echo '<manifest package="android"/>' > "$x/AndroidManifest.xml"
aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$x/android-extras.apk" 2> "$x/aapt.log" || { cat "$x/aapt.log" >&2; exit 1; }
# 3. link: app res first (the first -S wins), AAR res as overlays, an R class for every AAR package
pkgs=$(find "$aars" -maxdepth 2 -name AndroidManifest.xml -exec sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' {} + | sort -u | paste -sd: -)
pkgs="$pkgs${EXTRA_PKGS:+:$EXTRA_PKGS}"
set --; for d in "$aars"/*/res; do [ -d "$d" ] && set -- "$@" -S "$d"; done
[ -d "$assets" ] && set -- "$@" -A "$assets"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$FRAMEWORK_RES" -I "$x/android-extras.apk" \
  -S "$res" "$@" --extra-packages "$pkgs" -J "$gen" -F "$apk" 2> "$work/aapt.log" || { grep -v 'ResourceType W' "$work/aapt.log" >&2; exit 1; }
