#!/usr/bin/perl
# Makes AAR res/ folders (built for aapt2 and new SDKs) acceptable to Debian's aapt (v1,
# Android 10), which links against framework-res.apk of API 29. Edits the XML files under the
# given folders in place: run it on copies.
#   perl aapt-compat.pl FRAMEWORK_RES_LIST REPORT_FILE RES_DIR...
# FRAMEWORK_RES_LIST: what framework-res defines, one "type/name" a line (attr/lStar, color/x).
# REPORT_FILE: each edit is appended as a line. The build script reads back "attr NAME" (it
# defines a local attr android_NAME) and "res TYPE NAME" (it defines a stand-in
# TYPE/aapt_compat_android_NAME).
use strict;
use warnings;
use File::Find;

my ($fw_list, $report, @dirs) = @ARGV;
die "usage: $0 FRAMEWORK_RES_LIST REPORT RES_DIR...\n" unless @dirs;
open my $f, '<', $fw_list or die "$fw_list: $!";
my %fw = map { chomp; ($_ => 1) } <$f>;
close $f;
open my $out, '>>', $report or die "$report: $!";
my %stub_types = map { $_ => 1 } qw(color dimen string integer bool style drawable);

sub attr_known { my ($name, $file) = @_; return 1 if $fw{"attr/$name"}; print $out "attr $name $file\n"; 0 }

for my $dir (@dirs) {
  my @files;
  find(sub { push @files, $File::Find::name if /\.xml$/ && -f }, $dir);
  my %text;
  for my $file (@files) {
    open my $in, '<:raw', $file or die "$file: $!";
    local $/;
    $text{$file} = <$in>;
    close $in;
  }
  # <macro name="x">value</macro> (aapt2 only): collect, then expand @macro/x everywhere
  my %macro;
  for my $t (values %text) {
    while ($t =~ m{<macro\s+name="([^"]+)"\s*>([^<]*)</macro>}g) { $macro{$1} = $2; }
  }
  for my $name (keys %macro) {    # macros may name other macros
    for (1 .. 10) { last unless $macro{$name} =~ s{\@macro/([\w.]+)}{ $macro{$1} // $& }ge; }
  }
  for my $file (@files) {
    local $_ = $text{$file};
    my $before = $_;
    if (%macro) {
      s{\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>}{}g;
      s{\@macro/([\w.]+)}{ exists $macro{$1} ? $macro{$1} : $& }ge;
    }
    # <id name="x"/> is aapt2 shorthand; aapt v1 wants <item type="id" name="x"/>
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # <dimen name="x">30%</dimen>: aapt v1 says "Fraction types not allowed"
    s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    # <attr format="..." name="android:x"/> in a declare-styleable: aapt v1 refuses to give a
    # framework attr a format again ("Attribute "android:x" has already been defined")
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    # Framework attrs newer than API 29 (android:lStar in androidx.core, ...):
    #  - in a declare-styleable, use a local attr "android_x" instead: the generated field
    #    R.styleable.Foo_android_x keeps its name, so the AAR's classes still link
    s{<attr\s+name="android:(\w+)"\s*/>}{ attr_known($1, $file) ? $& : qq(<attr name="android_$1"/>) }ge;
    #  - a theme attribute reference ?android:attr/x: point it at that local attr
    s{\?android:(?:attr/)?(\w+)\b(?!/)}{ attr_known($1, $file) ? $& : "?attr/android_$1" }ge;
    #  - android:lStar="x" in a color state list: androidx.core reads app:lStar the same way
    if (!$fw{'attr/lStar'} && s{\bandroid:lStar="}{app:lStar="}g) {
      print $out "attribute-renamed lStar $file\n";
      s{<(\w+)(?=[\s>])}{<$1 xmlns:app="http://schemas.android.com/apk/res-auto"} unless /xmlns:app=/;
    }
    #  - a style item: drop it
    s{\s*<item\s+name="android:(\w+)"[^>/]*>[^<]*</item>}{
      attr_known($1, $file) ? $& : do { print $out "item-dropped $1 $file\n"; '' } }ge;
    #  - an XML attribute (layouts, drawables, color state lists): drop it
    s{\s+android:(\w+)="[^"]*"}{
      attr_known($1, $file) ? $& : do { print $out "attribute-dropped $1 $file\n"; '' } }ge;
    # Framework resources newer than API 29 (@android:color/system_neutral1_600, ...):
    # use a stand-in of the app's own (the build script defines it)
    s{\@android:(\w+)/([\w.]+)}{
      ($fw{"$1/$2"} || $1 eq 'id' || !$stub_types{$1}) ? $&
        : do { print $out "res $1 $2 $file\n"; "\@$1/aapt_compat_android_$2" } }ge;
    s{\bparent="(?:\@android:style/|android:)([\w.]+)"}{
      $fw{"style/$1"} ? $& : do { print $out "res style $1 $file\n"; qq(parent="\@style/aapt_compat_android_$1") } }ge;
    # aapt2 resolves @id/x declared further down a layout; aapt v1 wants @+id/x there
    s{="\@id/}{="\@+id/}g unless $file =~ m{/values[^/]*/[^/]+$};
    if ($_ ne $before) {
      open my $w, '>:raw', $file or die "$file: $!";
      print $w $_;
      close $w;
    }
  }
}
