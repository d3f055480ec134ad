#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar (main) and target/aar-test (tests), puts their classes beside the project's own, and
# makes R for the app and every library package, with target/resources.ap_, by Debian's aapt.
# androidx.cardview is not among the libraries: its R is kept in src/main/java.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
for pair in aar:classes aar-test:test-classes; do
    from=target/${pair%%:*} into=target/${pair#*:}
    mkdir -p "$into"
    for aar in "$from"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$into"
        done
        [ "$from" = target/aar ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx androidx.cardview | sort -u | paste -sd:)
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J target/generated-sources/r -F target/resources.ap_
