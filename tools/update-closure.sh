#!/bin/bash
# Rewrites the AAR closure in pom.xml (between the BEGIN/END AAR CLOSURE markers) from a deps file.
# usage: tools/update-closure.sh [tools/deps.txt]
set -euo pipefail
cd "$(dirname "$0")/.."
closure=$(python3 tools/aar-closure.py "${1:-tools/deps.txt}")
python3 - "$closure" <<'PY'
import re, sys
pom = open("pom.xml").read()
new, n = re.subn(r"(<!-- BEGIN AAR CLOSURE[^\n]*\n).*?( *<!-- END AAR CLOSURE)",
                 lambda m: m.group(1) + sys.argv[1] + "\n" + m.group(2), pom, flags=re.S)
assert n == 1, "markers not found in pom.xml"
open("pom.xml", "w").write(new)
PY
echo "pom.xml: $(echo "$closure" | grep -c '<type>aar</type>') AARs, $(echo "$closure" | grep -c '<dependency>' ) dependencies in the closure"
