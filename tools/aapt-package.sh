#!/usr/bin/env bash
# Android resources for a plain-Maven build, with Debian's aapt (v1) and framework-res (API 29).
# Called by maven-antrun-plugin in generate-sources:
#   $1 project base dir   $2 build dir (target)
#   $3 ':'-separated .aar files of scope compile/runtime, in POM order (dependents before
#      their dependencies: earlier -S dirs win in aapt)
#   $4 ':'-separated .aar files of the test class path (those also in $3 are skipped)
# Does:
#   - unpack every AAR under target/aapt/aar/, copy classes.jar (+ libs/*.jar) contents into
#     target/classes (test AARs: target/test-classes), since Maven puts no AAR on a class path;
#   - rewrite the few aapt2-only forms that aapt 1 rejects, in copies of the app's and the AARs'
#     res (see normalize_res), and drop from a copy of the manifest the android:* attributes
#     that API-29 framework-res lacks;
#   - run aapt once over app res + all AAR res -> target/aapt/resources.ap_, R.java of the app
#     package (non-final ids, as AGP 8 does) and R.txt;
#   - write R.java for every library package that has an R.txt, holding the symbols of that
#     R.txt with the ids of the app table (as AGP does).
set -euo pipefail
trap 'echo "aapt-package.sh: failed at line $LINENO" >&2' ERR
BASE=$1; OUT=$2; AARS=${3:-}; TEST_AARS=${4:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
W=$OUT/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# Up to date? (same AAR lists, no app res/manifest/script change, outputs still there)
SIG="$AARS|$TEST_AARS"
if [ -f "$W/inputs.sig" ] && [ "$(cat "$W/inputs.sig")" = "$SIG" ] && [ -f "$W/resources.ap_" ] \
   && [ -f "$OUT/classes/.aar-classes" ] && [ -f "$OUT/test-classes/.aar-classes" ] \
   && [ -z "$(find "$MANIFEST" "$BASE/src/main/res" "$0" $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") \
                 -newer "$W/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

normalize_res() { # $1 = a copied res dir (edited in place)
  # aapt2-only forms that aapt 1 rejects:
  #   <id name="x"/>                          -> <item type="id" name="x"/>
  #   <attr name="android:foo" format="..."/> -> <attr name="android:foo"/> (framework attr re-declared)
  #   <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction" name="x">30%</item>
  find "$1" -path '*/values*/*.xml' -exec perl -0pi -e '
    s{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{<attr$1$2}g;
    s{<dimen(\s+name="[^"]+")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction"$1>$2</item>}g;
  ' {} +
  #   @id/x used before its @+id/x in a layout (aapt 1 resolves in one pass): declare every @+id
  #   of the res dir up front, except those its values already declare (aapt 1 may call them duplicates)
  local declared ids
  declared=$(grep -rhoE '<item[^>]*type="id"[^>]*>' "$1"/values* 2>/dev/null \
             | sed -n 's/.*name="\([^"]*\)".*/\1/p' | sort -u || true)
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" | sed 's|@+id/||' | sort -u \
        | { grep -vxF -f <(printf '%s\n' "$declared") || true; } | sed 's|.*|  <item type="id" name="&"/>|' || true)
  if [ -n "$ids" ]; then mkdir -p "$1/values"; printf '<resources>\n%s\n</resources>\n' "$ids" > "$1/values/aapt1-ids.xml"; fi
}

rm -rf "$W"; mkdir -p "$W/aar" "$W/test-aar" "$W/gen" "$OUT/classes" "$OUT/test-classes"
# The app's own res and manifest go through copies too:
#  - res: same normalization (ConstraintLayout-style forward references @id/x are common);
#  - manifest: android:* attributes that API-29 framework-res lacks (dataExtractionRules,
#    enableOnBackInvokedCallback, localeConfig, ...) are dropped, with a note, as aapt 1 cannot
#    link them.  test_config.properties points Robolectric at this copy.
rm -rf "$W/app-res"; cp -r "$BASE/src/main/res" "$W/app-res"; normalize_res "$W/app-res"
aapt dump resources "$FW" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's|android:attr/||' | sort -u > "$W/framework-attrs.txt"
perl -0pe '
  BEGIN { local $/ = "\n"; open my $f, "<", shift @ARGV or die; %ok = map { chomp; ($_ => 1) } <$f>; }
  s{\s+android:([A-Za-z0-9_]+)\s*=\s*"[^"]*"}{ $ok{$1} ? $& : do { print STDERR "aapt-package.sh: dropped android:$1 from AndroidManifest.xml (not in API-29 framework-res)\n"; "" } }ge;
' "$W/framework-attrs.txt" "$MANIFEST" > "$W/AndroidManifest.xml"
MANIFEST=$W/AndroidManifest.xml
S_ARGS=(-S "$W/app-res")
LIBS=()
declare -A MAIN=()
i=0
IFS=: read -ra list <<< "$AARS"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  MAIN[$aar]=1
  i=$((i+1)); d=$W/aar/$(printf %03d "$i")-$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$OUT/classes"; done
  if [ -d "$d/res" ]; then normalize_res "$d/res"; S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && LIBS+=("$pkg=$d/R.txt")
  fi
done
IFS=: read -ra tlist <<< "$TEST_AARS"
for aar in "${tlist[@]}"; do
  [ -n "$aar" ] && [ -z "${MAIN[$aar]:-}" ] || continue
  d=$W/test-aar/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$OUT/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$OUT/test-classes"; done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# --max-res-version 29: skip values-v30+ etc., which use framework attrs API 29 lacks
# (Robolectric then uses the unversioned resources on SDK 35)
set -x
aapt package -f --auto-add-overlay --max-res-version 29 \
  --min-sdk-version 24 --target-sdk-version 34 --version-code 1 --version-name 1.0 \
  -M "$MANIFEST" -I "$FW" "${S_ARGS[@]}" "${ASSETS[@]}" \
  --non-constant-id -m -J "$W/gen" --output-text-symbols "$W" -F "$W/resources.ap_"
{ set +x; } 2>/dev/null

# R classes of the libraries (aapt's own --extra-packages copies the whole table into each
# package: ~30x the source and ~10x the time).  A symbol missing from the app table (e.g. only
# in values-v31) keeps the AAR's placeholder value so that the field exists.
perl -MFile::Path=make_path - "$W/R.txt" "$W/gen" "$APP_PKG" "${LIBS[@]}" <<'PERL'
use strict; use warnings;
my ($appR, $gen, $app, @libs) = @ARGV;
my (%val, %pkg, $missing);
my $re = qr/^(int(?:\[\])?) (\S+) (\S+) (.*)$/;
open my $fh, '<', $appR or die "$appR: $!";
while (<$fh>) { chomp; my ($jt, $t, $n, $v) = /$re/ or next; $val{"$t $n"} = [$jt, $v]; }
for my $spec (@libs) {
  my ($p, $f) = split /=/, $spec, 2;
  next if $p eq $app;
  open my $lf, '<', $f or die "$f: $!";
  while (<$lf>) { chomp; my ($jt, $t, $n, $v) = /$re/ or next;
    my $e = $val{"$t $n"};
    unless ($e) { $missing++; $e = [$jt, $v]; }
    $pkg{$p}{$t}{$n} = $e; }
}
for my $p (sort keys %pkg) {
  my $dir = "$gen/" . ($p =~ s{\.}{/}gr); make_path($dir);
  open my $o, '>', "$dir/R.java" or die;
  print $o "/* generated by tools/aapt-package.sh */\npackage $p;\n\npublic final class R {\n";
  for my $t (sort keys %{$pkg{$p}}) {
    print $o "  public static final class $t {\n";
    print $o "    public static $pkg{$p}{$t}{$_}[0] $_ = $pkg{$p}{$t}{$_}[1];\n" for sort keys %{$pkg{$p}{$t}};
    print $o "  }\n";
  }
  print $o "}\n";
}
printf "R classes: %s + %d library packages (%d library symbols not in the app table)\n",
  $app, scalar(keys %pkg), $missing // 0;
PERL
touch "$OUT/classes/.aar-classes" "$OUT/test-classes/.aar-classes"
echo "$SIG" > "$W/inputs.sig"
