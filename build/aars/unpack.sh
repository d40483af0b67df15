#!/usr/bin/env bash
# Unpacks each AAR that build/aars/pom.xml copied into target/aar-files to target/aars/<artifactId>.
set -euo pipefail
cd "$(dirname "$0")/../.."
for aar in target/aar-files/*.aar; do
  dir=target/aars/$(basename "$aar" .aar)
  if [ ! -f "$dir/classes.jar" ] || [ "$aar" -nt "$dir/classes.jar" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/classes.jar"
  fi
done
