#!/bin/bash
# Build step run by Maven in generate-sources (there is no Android SDK or Gradle here):
# unpacks each AAR that maven-dependency-plugin copied to target/aar, puts its classes into
# target/classes, links the app's and the AARs' resources with Debian's aapt into
# target/resources.ap_ and the app's R, and writes an R class for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"

RES=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 does not read some aapt2 syntax that the AARs' resources use.
    rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v[4-9][0-9]
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
    -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

# Each library's R holds the symbols of its R.txt with the ids that the app's R.txt gives them.
for txt in "$T"/aar-x/*/R.txt; do
    dir=$(dirname "$txt")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    out="$T/generated-sources/r/${pkg//.//}"
    mkdir -p "$out"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; app[key] = substr($0, 4); next }
        ($2 " " $3) in app { type[$2] = type[$2] "        public static " $1 " " $3 " = " app[$2 " " $3] ";\n" }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (t in type) print "    public static final class " t " {\n" type[t] "    }"
            print "}"
        }' "$T/R.txt" "$txt" > "$out/R.java"
done
